/*
 * Shows help questions with their answers, one pair per row, and colours the rows alternately so
 * neighbouring entries are easy to tell apart.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.UseHelpInfo;

import java.util.List;

public class UseHelpAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<UseHelpInfo> mList;
    public UseHelpAdapter(Context mContext, List<UseHelpInfo> mList){
        this.mContext = mContext;
        this.mList = mList;
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_use_help,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        UseHelpInfo info = mList.get(i);
        // Any background drawable from the layout is cleared before a solid colour is set. Even
        // rows are pink and odd rows white: row 0 pink, row 1 white, row 2 pink.
        holder.getItemView().setBackground(null);
        holder.getItemView().setBackgroundColor(mContext.getResources().getColor(i %2 == 0 ? R.color.pink:R.color.c_white));
        holder.setText(R.id.tv_answer,info.getAnswer());
        holder.setText(R.id.tv_qusetion,info.getQuestion());
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty help screen.
        return mList == null ? 0 : mList.size();
    }
}
