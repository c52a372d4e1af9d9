/*
 * Shows one image per HomeQaPagInfo.DataBean item in a RecyclerView. Each image is loaded centered
 * and cropped, with a default drawable as placeholder, and a tap hands the bound item to the
 * ItemClickListener given at construction. The list is held by reference, so changes the caller
 * makes to it appear only after the adapter is notified.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

public class PlayAudioAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<HomeQaPagInfo.DataBean> mDataList;
    private ItemClickListener mListener;

    public PlayAudioAdapter(Context context, List<HomeQaPagInfo.DataBean> data, ItemClickListener listener) {
        mContext = context;
        mDataList = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, since RecyclerView attaches the item
        // view itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final HomeQaPagInfo.DataBean entity = mDataList.get(position);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        GlideUtil.glideLoadImgCenterCrop(mContext, entity.getImage(), R.drawable.bg_default_child, ivImg);
        // A new listener is set on each bind, replacing the one from the holder's previous item,
        // and it captures the final entity so a click reports the item bound at that time.
        holder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be passed to the
                // constructor.
                mListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface ItemClickListener {
        void onItemClick(HomeQaPagInfo.DataBean entity);
    }
}
