/*
 * Holds references to the views of one child scenic spot row, looked up once by id when the holder
 * is built so binding code can set them through the public fields without repeated searches.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.childscenic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;

public class ChildScenicDetailHolder extends RecyclerView.ViewHolder {

    public RelativeLayout mRlItem;
    public TextView mTvName;
    public TextView mTvSub;
    public ImageView mIvImage;
    public ImageView mIvPlay;
    public ImageView mIvDownloadFinish;
    public TextView mTvRecommend;
    public TextView tvFreeTrial;

    public ChildScenicDetailHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * An id missing from the inflated layout leaves its field null; the subtitle comes from
     * tv_detail and the row container is cast to RelativeLayout, so a view of another type under
     * that id makes the cast throw.
     */
    private void initViews(View itemView) {
        mRlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item_child);
        mTvName = (TextView)itemView.findViewById(R.id.tv_country);
        mTvSub = (TextView)itemView.findViewById(R.id.tv_detail);
        mIvImage = (ImageView) itemView.findViewById(R.id.ri_img);
        mIvPlay = (ImageView)itemView.findViewById(R.id.normal_icon);
        mIvDownloadFinish = (ImageView)itemView.findViewById(R.id.download_finish);
        mTvRecommend = (TextView)itemView.findViewById(R.id.tv_recommend);
        tvFreeTrial= (TextView)itemView.findViewById(R.id.tv_free_trial);
    }
}
