/*
 * Shows user-uploaded scene images in a RecyclerView whose row 0 is an "add image" tile. Every
 * later row shows the list element at the same index. The item count equals the list size, so list
 * element 0 never appears as an image because row 0 is the tile. Taps go to ClickItemListener: the
 * tile calls clickUploadImage, and an image calls clickItem with its row minus one.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.List;

/**
 * 景区/景点用户上传的图片
 */
public class ScenicUserImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 图片数据
     */
    private List<SceneImageEntity> mList;
    private MusicResponse mMusicResponse;
    /**
     * 点击事件
     */
    private ClickItemListener mListener;

    public ScenicUserImageAdapter(Context context, List<SceneImageEntity> list, MusicResponse musicResponse, ClickItemListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mMusicResponse = musicResponse;
        this.mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_user_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Row 0 hides the image view and shows only the upload tile.
        if (position == 0) {
            holder.setVisible(R.id.iv_img, false);
            holder.setVisible(R.id.tv_add_image, true);
        } else {
            //景区、景点图片
            holder.setVisible(R.id.iv_img, true);
            holder.setVisible(R.id.tv_add_image, false);
            // The image is taken at the row index itself, not row minus one.
            GlideUtil.glideLoadImgCenterCrop(mContext,mList.get(position).getImage() ,R.drawable.bg_default_child, (ImageView) holder.getView(R.id.iv_img));
        }
        // Both views get a listener, but only the visible one can receive taps. The index passed
        // is shifted, so a tap on row 3 reports 2.
        holder.setOnClickListener(R.id.iv_img, new CustomClickListener(position-1));
        holder.setOnClickListener(R.id.tv_add_image, new CustomClickListener(position-1));
    }

    private class CustomClickListener implements View.OnClickListener {

        /**
         * 触发事件的item
         */
        private int mPostion;

        public CustomClickListener(int postion) {
            this.mPostion = postion;
        }

        @Override
        public void onClick(View v) {
            // The handler dispatches on view id, so one class serves both the tile and the image.
            if (v.getId() == R.id.tv_add_image) {
                mListener.clickUploadImage();
            } else if (v.getId() == R.id.iv_img) {
                mListener.clickItem(mPostion);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes slot 0, which the tile occupies.
        return mList.size();
    }

    public interface ClickItemListener {

        void clickItem(int position);

        void clickUploadImage();
    }
}
