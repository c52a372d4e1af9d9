/*
 * Lists withdrawal records, one per row, showing each record's title, request time and status. The
 * status text also sets the status colour, so the state can be read at a glance.
 */
package com.melrevik.mjtt_an_pro.adapter;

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

    /**
     * Made once from the context and reused to inflate every new row.
     */
    private LayoutInflater mInflater;

    private List<WithdrawRecordInfo> mList;

    public WithdrawDepositRecordAdapter(Context context, List<WithdrawRecordInfo> list){
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public WithdrawRecordInfo getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row caches its three text views in a holder stored as the tag; a recycled row
        // reads that holder back.
        if (view == null){
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_withdraw_deposit_record,null);
            holder.tvMoney = view.findViewById(R.id.tv_money);
            holder.tvTime = view.findViewById(R.id.tv_time);
            holder.tvStatus = view.findViewById(R.id.tv_state);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder)view.getTag();
        }
        WithdrawRecordInfo info = mList.get(i);
        // The record's title is what appears in the money view.
        holder.tvMoney.setText(info.title);
        holder.tvTime.setText(info.request_time);
        holder.tvStatus.setText(info.status);
        // Green for 已到账, blue for 处理中, red for 失败, and dark grey for any other status. The final
        // branch is needed because a recycled row would otherwise keep the previous record's
        // colour.
        if (TextUtils.equals(info.status, "已到账")) {
            holder.tvStatus.setTextColor(Color.parseColor("#10A527"));
        }
        else if (TextUtils.equals(info.status, "处理中")) {
            holder.tvStatus.setTextColor(Color.parseColor("#0594F0"));
        }
        else if (TextUtils.equals(info.status, "失败")){
            holder.tvStatus.setTextColor(Color.parseColor("#E31C17"));
        }
        else {
            holder.tvStatus.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    private class ViewHolder{
        TextView tvMoney,tvTime,tvStatus;
    }
}
