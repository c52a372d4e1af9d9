/*
 * Binds one downloaded scenic spot to the item_scenic_spot layout, showing its name, English name,
 * number of sub-scenes, cover image and lock state. Its delete and locate buttons use the
 * adapter's shared OnClick, and setData tags both buttons with the spot so that handler knows
 * which row was pressed.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.Utils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * des:只显示一个景点
 */

public class DownloadScenicViewHolder extends BaseViewHolder<ScenicSpotResponse> {

    private ImageView image;
    private TextView scenicName;
    private TextView scenicNameEn;
    private TextView delete;
    private TextView location;
    private Context mContext;
    public OnDeleteListener mListener;

    public interface OnDeleteListener {
        void onDelete();
    }

    private TextView tvLock;
    private TextView tvPlay;
    private TextView child_scene;

    private RelativeLayout rlDownload;
    private TextView tvProgressInfo;
    private TextView tvOverdueStatus;

    /**
     * The same layout also holds download progress views, and setData hides the download area for
     * these already downloaded items.
     */
    public DownloadScenicViewHolder(Context mContext, OnDeleteListener listener, ViewGroup parent, DownloadScenicAdapter.OnClick onClick) {
        super(parent, R.layout.item_scenic_spot);
        this.mContext = mContext;
        mListener = listener;
        image = (ImageView) $(R.id.iv_scenic_img);
        child_scene = (TextView) $(R.id.child_scene);
        scenicName = (TextView) $(R.id.tv_scenic_name);
        scenicNameEn = (TextView) $(R.id.tv_scenic_en_name);
        delete = (TextView) $(R.id.tv_del);
        location = (TextView) $(R.id.tv_location);
        tvLock = (TextView) $(R.id.tv_lock);
        tvPlay = $(R.id.tv_play);
        rlDownload = $(R.id.rl_download);
        tvProgressInfo = $(R.id.tv_show_progress_info);
        // Only these two buttons get the shared handler; clicks elsewhere on the row are not
        // handled here.
        delete.setOnClickListener(onClick);
        location.setOnClickListener(onClick);
        tvOverdueStatus = $(R.id.tv_overdue_status);
    }

    @Override
    public void setData(ScenicSpotResponse data) {
        // Every visibility is set again on each bind, because holders are reused for other rows.
        super.setData(data);
        delete.setVisibility(View.VISIBLE);
        rlDownload.setVisibility(View.GONE);
        // Items here are already downloaded, so progress is fixed at 100% while the download area
        // stays hidden.
        tvProgressInfo.setText("100%");
        // Example: a spot with 3 sub-scenes shows 3 followed by the introduction suffix, while 0
        // hides the label.
        if (data.getSubscenes() == 0) {
            child_scene.setVisibility(View.GONE);
        } else {
            child_scene.setVisibility(View.VISIBLE);
            child_scene.setText(data.getSubscenes() + "处介绍");
        }
        scenicName.setText(data.getName());
        scenicNameEn.setText(data.getName_en());

        // A locally stored image path is preferred; when there is none, the remote image from the
        // response is loaded instead.
        String file = DBUtil.getSceneImagePath(data.getId());
        if (!TextUtils.isEmpty(file)) {
            // Paths ending in 3, 2 or 4 are passed through FileUtils.restoreFileName before
            // loading.
            if (file.endsWith("3") || file.endsWith("2") || file.endsWith("4")) {
                file = FileUtils.restoreFileName(file);
            }
            // The image is cropped to fill and then rounded with radius 15 and no margin on the
            // top corners only; the default drawable shows while loading and on error.
            Glide.with(mContext)
                    .load(file)
                    .placeholder(R.drawable.bg_default_country)
                    .error(R.drawable.bg_default_country)
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.TOP))
                    .into(image);
        } else {
            Glide.with(mContext)
                    .load(data.getImage())
                    .placeholder(R.drawable.bg_default_country)
                    .error(R.drawable.bg_default_country)
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.TOP))
                    .into(image);
        }
        // These tags are what DownloadScenicAdapter.OnClick reads to find the spot.
        delete.setTag(data);
        location.setTag(data);
        // A locked spot shows the lock and overdue labels and hides play, and an unlocked spot
        // does the reverse.
        boolean isLock = Utils.isSceneLocked(data.is_locked(),data.getCity(),data.getId(),data.getCountry());
        if (isLock) {
            tvLock.setVisibility(View.VISIBLE);
            tvOverdueStatus.setVisibility(View.VISIBLE);
            tvPlay.setVisibility(View.GONE);
        } else {
            tvLock.setVisibility(View.GONE);
            tvOverdueStatus.setVisibility(View.GONE);
            tvPlay.setVisibility(View.VISIBLE);
        }

    }

}
