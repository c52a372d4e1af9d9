/*
 * Creates a SearchProgViewHolder for each ProgramsResponse row, and RecyclerArrayAdapter stores
 * and updates the list.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

public class NewSearchProgAdapter extends RecyclerArrayAdapter<ProgramsResponse> {

    private Context mContext;

    public NewSearchProgAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a SearchProgViewHolder built from the adapter's context and the
        // parent.
        return new SearchProgViewHolder(mContext, parent);
    }
}
