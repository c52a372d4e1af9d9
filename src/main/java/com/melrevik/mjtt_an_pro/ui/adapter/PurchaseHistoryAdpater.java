/*
 * Supplies UserOrderResponse items to a RecyclerView through RecyclerArrayAdapter, which stores
 * the items, while PurchaseHistoryViewHolder builds and binds each row. The Context is kept only
 * to pass it to each new holder.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

public class PurchaseHistoryAdpater extends RecyclerArrayAdapter<UserOrderResponse> {
    private Context mContext;

    public PurchaseHistoryAdpater(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseHistoryViewHolder(mContext, parent);
    }
}
