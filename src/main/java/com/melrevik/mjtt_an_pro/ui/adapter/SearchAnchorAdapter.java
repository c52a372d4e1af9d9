/*
 * Holds AnchorResponse search results for a RecyclerView. For every view type it creates a
 * SearchAnchorViewHolder, which does the binding, and it keeps the context only to pass to each
 * holder.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;

public class SearchAnchorAdapter extends RecyclerArrayAdapter<AnchorResponse> {

    private Context mContext;

    public SearchAnchorAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAnchorViewHolder(mContext, parent);
    }

}
