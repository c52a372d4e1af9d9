/*
 * Array-backed RecyclerView adapter that builds every row as a SearchAlbumsViewHolder, ignoring
 * the view type. It keeps the construction context to pass into each holder.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;

public class SearchAlbumsAdapter extends RecyclerArrayAdapter<AlbumCategoryResponse> {
    public Context mContext;

    public SearchAlbumsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAlbumsViewHolder(mContext,parent);
    }
}
