/*
 * Creates an IntegralHistoryViewHolder for each row of IntegralHisListInfo results, and
 * RecyclerArrayAdapter holds and updates the list.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.entity.IntegralHisListInfo;

public class IntegralHistoryAdpater extends RecyclerArrayAdapter<IntegralHisListInfo.DataBean.ResultsBean> {

    private Context mContext;

    public IntegralHistoryAdpater(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Every view type gets the same holder, which does all the binding.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralHistoryViewHolder(mContext, parent);
    }
}
