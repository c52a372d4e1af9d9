/*
 * Binds one payment record into the item_payment layout for an EasyRecyclerView list. Label,
 * creation date and cost text are copied as they are. The expiration field decides between showing
 * its text and showing an expired marker image.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.PaymentInfoResponse;

public class PaymentRecordViewHolder extends BaseViewHolder<PaymentInfoResponse>{
    private Context mContext;
    private TextView tvTitle;
    private TextView tvDateInfo;
    private TextView tvCreateDate;
    private TextView tvMoneyInfo;
    private RelativeLayout rootItem;
    private ImageView ivInvaild;

    public PaymentRecordViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_payment);
        mContext = context;

        tvTitle = $(R.id.tv_money_info);
        tvDateInfo = $(R.id.tv_date_info);
        tvCreateDate = $(R.id.tv_date);
        tvMoneyInfo = $(R.id.tv_money);
        ivInvaild = $(R.id.imageView3);
        rootItem = $(R.id.root_item);
    }

    @Override
    public void setData(PaymentInfoResponse data) {
        super.setData(data);
        tvTitle.setText(data.label);
        tvCreateDate.setText(data.dt_created);

        // Only the exact text "已过期" counts as expired. In that case the date text is cleared and
        // the marker is shown. Any other value is shown as the date and the marker is hidden. Both
        // branches set both views because the holder is reused for other records.
        if(!TextUtils.equals(data.expiration_data,"已过期")) {
            tvDateInfo.setText(data.expiration_data);
            ivInvaild.setVisibility(View.GONE);
        }else {
            tvDateInfo.setText("");
            ivInvaild.setVisibility(View.VISIBLE);
        }

        tvMoneyInfo.setText(data.cost_text);

    }
}
