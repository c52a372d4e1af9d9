/*
 * Supplies PaymentInfoResponse items to a RecyclerView through RecyclerArrayAdapter, which stores
 * the items, while each row is built and bound by PaymentRecordViewHolder. The Context is kept
 * only to pass it to each new holder.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.PaymentInfoResponse;

public class PaymentRecordAdapter extends RecyclerArrayAdapter<PaymentInfoResponse> {
    private Context mContext;

    public PaymentRecordAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentRecordViewHolder(mContext,parent);
    }
}
