/*
 * Holds the views of one section header. Every section uses the group-name label, while the main
 * scenic block (top image, lock or play icon, names, intro, map button and sub-scene count) is
 * shown by the adapter only in section 0 and hidden in the others. All views are looked up once in
 * the constructor, so a header holder recycled from section 0 into another section still holds the
 * block and only has its visibility switched.
 */
package com.melrevik.mjtt_an_pro.adapter.childscenic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class ChildScenicHeaderHolder extends RecyclerView.ViewHolder {
    public LinearLayout mLlItemGroup;
    /**
     * 小图下分类名
     */
    public TextView mTvGroupName;
    /**
     * 主景区信息布局
     */
    public LinearLayout llMainSceneLayout;
    /**
     * 主景区上方图片
     */
    public ImageView mIvChildTop;
    /**
     * 显示主景区锁的状态
     */
    public ImageView mIvShowLockStatus;
    /**
     * 主景区名称
     */
    public TextView tvSceneName;
    /**
     * 主景区英文名称
     */
    public TextView tvSceneNameEn;
    /**
     * 主景区简介
     */
    public TextView tvSceneDesc;
    /**
     * 主景区右下角播放按钮
     */
    public ImageView normal_icon;
    /**
     * 点击显示景点地图
     */
    public ImageView ivShowMap;
    /**
     * 主景区子景区的个数
     */
    public TextView tvChildSize;
    /**
     * Free-trial label of the main scenic; the adapter sets it to GONE whenever the scenic is
     * locked.
     */
    public TextView tvFreeTrial;

    public ChildScenicHeaderHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Lookups run against the inflated layout_child_group view; the top image and map icon found
     * here get the adapter's shared click listener, which tells them apart by these ids.
     */
    private void initViews(View itemView) {
        mLlItemGroup = (LinearLayout) itemView.findViewById(R.id.ll_item_group);
        mTvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
        llMainSceneLayout = (LinearLayout) itemView.findViewById(R.id.ll_main_scene_info);
        mIvChildTop = (ImageView) itemView.findViewById(R.id.iv_child_top_image);
        mIvShowLockStatus = (ImageView) itemView.findViewById(R.id.iv_show_lock_status);
        tvSceneName = (TextView) itemView.findViewById(R.id.tv_scene_name);
        tvSceneNameEn = (TextView) itemView.findViewById(R.id.tv_scene_en_name);
        tvSceneDesc = (TextView) itemView.findViewById(R.id.tv_scene_desc);
        // Shares its id name with the item layout's play icon, but the lookup is scoped to this
        // header's itemView, so there is no clash.
        normal_icon = (ImageView) itemView.findViewById(R.id.normal_icon);
        ivShowMap = (ImageView) itemView.findViewById(R.id.iv_show_map);
        tvChildSize = (TextView) itemView.findViewById(R.id.tv_child_scene);
        tvFreeTrial = (TextView) itemView.findViewById(R.id.tv_free_trial);
    }
}
