/*
 * Binds one UserOrderResponse to a purchase-history row, showing the comment as the title, the
 * purchase time, an order-number line that depends on the order type, and an optional cost label.
 * Every conditional view has its visibility set in both branches, because holders are reused
 * across rows.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

public class PurchaseHistoryViewHolder extends BaseViewHolder<UserOrderResponse> {

    private Context mContext;
    private TextView item_history_title;
    private TextView item_history_date;
    private TextView item_history_number;
    private TextView tvCost;

    public PurchaseHistoryViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_purchasehistory);
        // Views are looked up once here through the base class's $ helper; setData only updates
        // them.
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

        // Type 3 hides the order number with INVISIBLE rather than GONE, so the row keeps the same
        // space as rows that show it. Every other type shows a fixed prefix followed by
        // out_trade_no.
        if (data.getType() == 3) {
            item_history_number.setVisibility(View.INVISIBLE);
        } else {
            item_history_number.setVisibility(View.VISIBLE);
            item_history_number.setText("订单号:" + data.getOut_trade_no());
        }

        // A null or empty cost label removes the view with GONE, unlike the order number above,
        // which keeps its space.
        if (!TextUtils.isEmpty(data.getCost_label())) {
            tvCost.setVisibility(View.VISIBLE);
            tvCost.setText(data.getCost_label());
        } else {
            tvCost.setVisibility(View.GONE);
        }
    }
}
