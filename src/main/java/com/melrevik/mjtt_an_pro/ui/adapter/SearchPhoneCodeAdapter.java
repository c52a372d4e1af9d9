/*
 * Holds PhoneCodeEntity items for a RecyclerView and creates a SearchPhoneCodeViewHolder for every
 * view type. The context is kept only to hand to each holder.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.entity.PhoneCodeEntity;

public class SearchPhoneCodeAdapter extends RecyclerArrayAdapter<PhoneCodeEntity> {

    private Context mContext;

    public SearchPhoneCodeAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchPhoneCodeViewHolder(mContext, parent);
    }

}
