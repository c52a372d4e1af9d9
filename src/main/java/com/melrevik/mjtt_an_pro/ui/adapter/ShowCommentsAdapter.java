/*
 * Feeds WantResponse items into ShowCommentsViewHolder rows and hands every holder the listener
 * given here, so a like tap on any row reaches the caller together with that row's item.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.WantResponse;

/**
 * Description : 评论的Adapter
 */
public class ShowCommentsAdapter extends RecyclerArrayAdapter<WantResponse> {

    private Context mContext;
    public OnClickLickListener mOnClickLickListener;

    public ShowCommentsAdapter(Context context, OnClickLickListener listener) {
        super(context);
        this.mContext = context;
        this.mOnClickLickListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowCommentsViewHolder(mContext, parent, mOnClickLickListener);
    }

    /**
     * Receives the WantResponse of the row whose like icon was tapped.
     */
    public interface OnClickLickListener {
        void onClickLick(WantResponse response);
    }
}
