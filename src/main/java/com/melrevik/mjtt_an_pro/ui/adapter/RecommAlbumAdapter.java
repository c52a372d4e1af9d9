/*
 * Array adapter from easyrecyclerview for AlbumCategoryResponse items; each row gets a
 * RecommAlbumViewHolder, which fills itself through setData.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;

public class RecommAlbumAdapter extends RecyclerArrayAdapter<AlbumCategoryResponse> {

    private Context mContext;

    public RecommAlbumAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row gets the same holder type.
        return new RecommAlbumViewHolder(mContext, parent);
    }
}
