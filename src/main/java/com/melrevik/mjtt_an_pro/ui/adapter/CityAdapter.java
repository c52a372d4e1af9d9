/*
 * Supplies CityViewHolder rows for CityResponse items stored by RecyclerArrayAdapter. Every holder
 * receives the download-page flag and the same haveCityGuideList instance, so changes to that list
 * are seen by every row.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

public class CityAdapter extends RecyclerArrayAdapter<CityResponse> {

    private Context mContext;
    private boolean mDownloadPage;
    private List<Integer> haveCityGuideList;


    public CityAdapter(Context context, boolean downloadPage,List<Integer> haveCityGuideList) {
        super(context);
        this.mContext = context;
        this.mDownloadPage = downloadPage;
        this.haveCityGuideList=haveCityGuideList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A new holder is built for each created view, and each one is handed the shared list
        // reference rather than a copy.
        CityViewHolder holder =  new CityViewHolder(mContext,parent, mDownloadPage);
        holder.setHaveCityGuideList(haveCityGuideList);
        return holder;
    }
}
