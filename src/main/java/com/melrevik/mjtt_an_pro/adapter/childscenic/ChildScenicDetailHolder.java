/*
 * Holds the views of one child scenic item row, looked up once when the holder is built so that
 * binding can set the name, cover, play or lock icon, download badge, recommend mark and
 * free-trial label without repeated lookups.
 */
package com.melrevik.mjtt_an_pro.adapter.childscenic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class ChildScenicDetailHolder extends RecyclerView.ViewHolder {
    /**
     * 小图的name
     */
    public TextView mTvName;
    /**
     * 小图显示的图片
     */
    public ImageView mIvImage;
    /**
     * 小图右下角显示的播放按钮
     */
    public ImageView mIvPlay;
    /**
     * 下载完成图片
     */
    public ImageView mIvDownloadFinish;
    /**
     * 小图标记“推荐”
     */
    public TextView mTvRecommend;
    /**
     * item 组合控件
     */
    public RelativeLayout mRlItem;

    /**
     * Free-trial label; the adapter hides it whenever the scenic is locked and leaves it as it is
     * otherwise.
     */
    public TextView tvFreeTrial;

    public ChildScenicDetailHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Ids are resolved against the inflated item_child_scenic layout; an id absent from that
     * layout leaves its field null.
     */
    private void initViews(View itemView) {
        mRlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item_child);
        mTvName = (TextView) itemView.findViewById(R.id.tv_country);
        mIvImage = (ImageView) itemView.findViewById(R.id.ri_img);
        mIvPlay = (ImageView) itemView.findViewById(R.id.normal_icon);
        mIvDownloadFinish = (ImageView) itemView.findViewById(R.id.download_finish);
        mTvRecommend = (TextView) itemView.findViewById(R.id.tv_recommend);
        tvFreeTrial = (TextView)itemView.findViewById(R.id.tv_free_trial);
    }
}
