/*
 * Adapts PaymentInfoResponse items into a RecyclerArrayAdapter list, with every row built as a
 * PaymentRecordViewHolder.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.PaymentInfoResponse;

public class UserCenterAdapter extends RecyclerArrayAdapter<PaymentInfoResponse> {
    private Context mContext;

    public UserCenterAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Ignores viewType, so every row uses the same holder type, created with the stored context
     * and the parent.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentRecordViewHolder(mContext, parent);
    }
}
