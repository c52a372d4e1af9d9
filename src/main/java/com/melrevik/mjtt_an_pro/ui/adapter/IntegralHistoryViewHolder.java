/*
 * Binds one IntegralHisListInfo result into item_list_integral as title, date and point text, on a
 * background that alternates between two drawables by even and odd adapter position.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.IntegralHisListInfo;

public class IntegralHistoryViewHolder extends BaseViewHolder<IntegralHisListInfo.DataBean.ResultsBean> {

    private Context mContext;
    private TextView item_history_title;
    private TextView item_history_date;
    private TextView item_history_number;
    private FrameLayout root_layout;

    public IntegralHistoryViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_list_integral);
        this.mContext = context;

        item_history_title = $(R.id.item_history_title);
        item_history_date = $(R.id.item_history_date);
        item_history_number = $(R.id.item_history_number);
        root_layout = $(R.id.root_layout);
    }

    @Override
    public void setData(IntegralHisListInfo.DataBean.ResultsBean info) {
        super.setData(info);
        // The holder's adapter position picks the background: even positions use
        // bg_jifen_main_item and odd ones use bg_jifen_main_item2, so neighbouring rows differ.
        int position = getPosition();

        // 设置奇偶
        if (position % 2 == 0) {
            root_layout.setBackgroundResource(R.drawable.bg_jifen_main_item);
        } else {
            root_layout.setBackgroundResource(R.drawable.bg_jifen_main_item2);
        }

        item_history_title.setText(info.getTitle());
        item_history_date.setText(info.getDate());
        item_history_number.setText(info.getPoint());

    }
}
