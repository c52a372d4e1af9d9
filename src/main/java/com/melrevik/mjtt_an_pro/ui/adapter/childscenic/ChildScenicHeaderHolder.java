/*
 * Holds references for two sections of one row, a group title section and a main scene header
 * section, looking up both sets of views by id in a single pass when the holder is created.
 * Binding code reads the public fields to fill or hide whichever section applies. Ids that are not
 * in the inflated layout leave their fields null, and a view of the wrong type under an id makes
 * its cast throw.
 */
package com.melrevik.mjtt_an_pro.ui.adapter.childscenic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;

public class ChildScenicHeaderHolder extends RecyclerView.ViewHolder {

    /**
     * Group section fields; groupLin is typed as a plain View, so no cast can fail for it.
     */
    public LinearLayout mLlItemGroup;
    public TextView mTvGroupName;
    public FrameLayout groupLayout;
    public View groupLin;

    /**
     * Header section fields: a top image, a lock status icon, two scene name texts, an audio name,
     * a description, a play icon, a map button and a free-trial label.
     */
    public LinearLayout llMainSceneLayout;
    public ImageView mIvChildTop;
    public ImageView mIvShowLockStatus;
    public TextView tvSceneName;
    public TextView tvSceneNameEn;
    public TextView audio_name;
    public TextView tvSceneDesc;
    public ImageView normal_icon;
    public ImageView ivShowMap;
    public TextView tvFreeTrial ;

    public ChildScenicHeaderHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Runs once from the constructor; both sections are searched every time, so a layout holding
     * only one section leaves the other section's fields null.
     */
    private void initViews(View itemView) {
        //group
         mLlItemGroup = (LinearLayout) itemView.findViewById(R.id.ll_item_group);
         mTvGroupName = (TextView)itemView.findViewById(R.id.tv_group_name);
         groupLayout = (FrameLayout)itemView.findViewById(R.id.group_layout);
         groupLin = itemView.findViewById(R.id.group_line);

        //header
         llMainSceneLayout = (LinearLayout) itemView.findViewById(R.id.ll_main_scene_info);
         mIvChildTop = (ImageView) itemView.findViewById(R.id.iv_child_top_image);
         mIvShowLockStatus =(ImageView) itemView.findViewById(R.id.iv_show_lock_status);
         tvSceneName = (TextView) itemView.findViewById(R.id.tv_scene_name);
         tvSceneNameEn = (TextView) itemView.findViewById(R.id.tv_scene_en_name);
         audio_name = (TextView) itemView.findViewById(R.id.audio_name);
         tvSceneDesc = (TextView) itemView.findViewById(R.id.tv_scene_desc);
         normal_icon = (ImageView) itemView.findViewById(R.id.normal_icon);
         ivShowMap = (ImageView) itemView.findViewById(R.id.iv_show_map);
         tvFreeTrial = (TextView)itemView.findViewById(R.id.tv_free_trial);
    }
}
