/*
 * Shows scene images in a RecyclerView, one image view per entry, and reports taps back through
 * ItemClickListener with the tapped entity. The list and listener come in through the constructor
 * and are kept as given; the adapter itself never changes the list.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<SceneImageEntity> mDataList;
    private ItemClickListener mListener;

    public ImageAdapter(Context context, List<SceneImageEntity> dataList, ItemClickListener listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // entity is final so the click listener below can capture this position's item instead of
        // reading the list at tap time.
        final SceneImageEntity entity = mDataList.get(position);
        String imageUrl = entity.getImage();
        // bg_default_child is passed as the fallback drawable for the center-cropped load.
        GlideUtil.glideLoadImgCenterCrop(mContext, imageUrl, R.drawable.bg_default_child, (ImageView) holder.getView(R.id.iv_img));
        holder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the entity itself, not its position, so the caller needs no
                // list lookup.
                mListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface ItemClickListener {
        void onItemClick(SceneImageEntity entity);
    }
}
