/*
 * Binds one user order into a purchase history row for EasyRecyclerView. The comment becomes the
 * title, with the purchase time under it, followed by an order number line and a cost label whose
 * visibility depends on the order.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

public class PurchaseHistoryViewHolder extends BaseViewHolder<UserOrderResponse> {
    private TextView item_history_title;
    private TextView item_history_date;
    private TextView item_history_number;
    private TextView tvCost;

    private Context mContext;

    public PurchaseHistoryViewHolder( Context context,ViewGroup parent) {
        super(parent,R.layout.item_purchasehistory);
        mContext = context;

        item_history_title = $(R.id.item_history_title);
        item_history_date = $(R.id.item_history_date);
        item_history_number = $(R.id.item_history_number);
        tvCost = $(R.id.tv_cost);
    }

    @Override
    public void setData(UserOrderResponse data) {
        super.setData(data);
        item_history_title.setText(data.getComment());
        item_history_date.setText(data.getPurchase_time());
        // orders of type 3 show no order number
        if (data.getType() == 3) {
            // INVISIBLE keeps the number's space in the layout, unlike the cost label below, which
            // uses GONE and takes no space.
            item_history_number.setVisibility(View.INVISIBLE);
        } else {
            item_history_number.setVisibility(View.VISIBLE);
            // Every other type shows the number with the "订单号:" prefix.
            item_history_number.setText("订单号:" + data.getOut_trade_no());
        }
        // An empty or null cost label hides the view entirely. Both branches set visibility
        // because the holder is reused for other orders.
        if(!TextUtils.isEmpty(data.getCost_label())) {
            tvCost.setVisibility(View.VISIBLE);
            tvCost.setText(data.getCost_label());
        }else {
            tvCost.setVisibility(View.GONE);
        }
    }
}
