/*
 * Supplies offline map entries to an easyrecyclerview list. The base RecyclerArrayAdapter stores
 * the items and hands them to the holders, and this class only creates a
 * DownloadOffLineMapViewHolder for each row, using the stored context.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.entity.OfflineMapEntity;

public class DownloadOffLineMapAdapter extends RecyclerArrayAdapter<OfflineMapEntity> {
    private Context mContext;

    public DownloadOffLineMapAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadOffLineMapViewHolder(mContext, parent);
    }
}
