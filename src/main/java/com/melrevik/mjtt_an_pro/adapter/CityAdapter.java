/*
 * Lists cities with EasyRecyclerView's array adapter. Every row is built as a CityViewHolder that
 * gets the download-page flag and the ids of cities that have a guide.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

public class CityAdapter extends RecyclerArrayAdapter<CityResponse> {

    private Context mContext;

    /**
     * Passed to each holder. When true, holders prefer a local image path.
     */
    private boolean mDownloadPage;

    private List<Integer> haveCityGuideList;

    public CityAdapter(Context context, boolean downloadPage, List<Integer> haveCityGuideList) {
        super(context);
        this.mContext = context;
        this.mDownloadPage = downloadPage;
        this.haveCityGuideList = haveCityGuideList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        CityViewHolder holder = new CityViewHolder(mContext, parent, mDownloadPage);
        // Every holder shares the same list instance, so changes to it affect the guide tags on
        // the next bind.
        holder.setHaveCityGuideList(haveCityGuideList);
        return holder;
    }
}
