/*
 * Shows withdrawal records in a list, one row per WithdrawRecordInfo. Each row carries the
 * record's title, request time and status text. The status color is chosen by an exact match on
 * the status string. A null list is treated as empty, and rows reuse recycled views through a
 * ViewHolder kept in the view's tag.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.WithdrawRecordInfo;

import java.util.List;

public class WithdrawDepositRecordAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<WithdrawRecordInfo> mList;

    public WithdrawDepositRecordAdapter(Context context, List<WithdrawRecordInfo> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not reached in that case.
        return (mList == null)?0:mList.size();
    }

    @Override
    public WithdrawRecordInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child views are looked up only when a new row is inflated; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_withdraw_deposit_record, null);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvStatus = convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        WithdrawRecordInfo info = mList.get(i);
        // The record's title, not a numeric amount, goes into the money view.
        holder.tvMoney.setText(info.title);
        holder.tvTime.setText(info.request_time);
        holder.tvStatus.setText(info.status);
        // Status strings must match exactly, and TextUtils.equals accepts a null status without
        // throwing. Anything unmatched, including null, gets the fallback color. The color is set
        // on every bind so a recycled row never keeps a previous record's color.
        if (TextUtils.equals(info.status,"已到账")){
            holder.tvStatus.setTextColor(Color.parseColor("#10A527"));
        }else if (TextUtils.equals(info.status,"处理中")){
            holder.tvStatus.setTextColor(Color.parseColor("#0594F0"));
        }else if (TextUtils.equals(info.status,"失败")){
            holder.tvStatus.setTextColor(Color.parseColor("#E31C17"));
        }else {
            holder.tvStatus.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tvMoney;
        TextView tvTime;
        TextView tvStatus;
    }
}
