/*
 * Binds one PaymentInfoResponse to a payment row. The title, creation date and cost text are
 * copied directly, while the expiration text is either shown as-is or, when it equals a fixed
 * marker string, is blanked and replaced by an indicator image.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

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

public class PaymentRecordViewHolder extends BaseViewHolder<PaymentInfoResponse> {

    private Context mContext;
    private TextView tvTitle;
    private TextView tvDateInfo;
    private TextView tvCreateDate;
    private TextView tvMoneyInfo;
    private RelativeLayout rootItem;
    private ImageView ivInvaild;

    public PaymentRecordViewHolder(Context context, ViewGroup parent) {
        // Views are looked up once here through the base class's $ helper; setData only updates
        // them.
        super(parent, R.layout.item_payment);
        mContext = context;
        tvTitle = $(R.id.tv_title);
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
        // TextUtils.equals accepts a null expiration_data, which takes the else branch. Both
        // branches set the image visibility explicitly, because a reused holder would otherwise
        // keep the previous row's indicator.
        if (TextUtils.equals(data.expiration_data, "已过期")) {
            tvDateInfo.setText("");
            ivInvaild.setVisibility(View.VISIBLE);
        } else {
            tvDateInfo.setText(data.expiration_data);
            ivInvaild.setVisibility(View.GONE);
        }

        tvMoneyInfo.setText(data.cost_text);
    }
}
