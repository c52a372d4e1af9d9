/*
 * Shows scene images in a RecyclerView where position 0 is an add-image tile and the other
 * positions load images from the supplied list. Taps go to the ClickItemListener: the add tile
 * calls clickUploadImage, and an image calls clickItem with its adapter position minus one.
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
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

public class ScenicUserImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<SceneImageEntity> mList;
    private Context mContext;
    private MusicResponse mMusicResponse;
    private ClickItemListener mListener;

    public ScenicUserImageAdapter(Context mContext, List<SceneImageEntity> mList, MusicResponse mMusicResponse, ClickItemListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mMusicResponse = mMusicResponse;
        this.mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_user_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Position 0 never loads an image and only shows the add button, so the list's first entry
        // is not drawn.
        if (position == 0) {
            holder.setVisible(R.id.iv_scenic_img_child, false);
            holder.setVisible(R.id.tv_add_image, true);
        } else {
            holder.setVisible(R.id.iv_scenic_img_child, true);
            holder.setVisible(R.id.tv_add_image, false);
            GlideUtil.glideLoadImgCenterCrop(mContext, mList.get(position).getImage(), R.drawable.bg_default_child, (ImageView) holder.getView(R.id.iv_scenic_img_child));
        }
        // Both views get a listener carrying position - 1, so adapter position 3 reports
        // clickItem(2); the add tile carries -1, but onClick does not use the value for that view.
        holder.setOnClickListener(R.id.iv_scenic_img_child, new CustomClickListener(position - 1));
        holder.setOnClickListener(R.id.tv_add_image, new CustomClickListener(position - 1));
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, so the add tile takes the slot of the list's first entry
        // rather than adding an extra row.
        return mList.size();
    }


    private class CustomClickListener implements View.OnClickListener {
        private int mPostion;

        public CustomClickListener(int postion) {
            this.mPostion = postion;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_add_image) {
                mListener.clickUploadImage();
            } else if (v.getId() == R.id.iv_scenic_img_child) {
                mListener.clickItem(mPostion);
            }
        }
    }

    public interface ClickItemListener {
        void clickItem(int position);

        void clickUploadImage();
    }
}
