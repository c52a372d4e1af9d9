/*
 * Binds one scenic-spot item into a list row and keeps its download controls in step with login
 * state, network state and the item's download status. The constructor looks up the row's views
 * once, loads a repeating rotation animation and attaches the single click listener passed in to
 * six views. setData first sets the download widgets, with showDefaultStatus as the shared reset.
 * It then fills in names, size, badge, image, sub-scene count and lock state, and ends by tagging
 * each clickable view with the bound item.
 */
package com.melrevik.mjtt_an_pro.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.http.NetUtils;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

public class ScenicSpotViewHolder extends BaseViewHolder<ScenicSpotResponse> {

    private TextView scenicName;
    private TextView scenicEnName;
    private TextView child_scene;
    private ImageView ri_img;
    private Activity mContext;
    private TextView tvLock;
    private TextView tvPlay;
    private TextView tvDownload;
    private TextView tvProgressInfo;
    private RelativeLayout rl_item;
    /**
     * Loaded once per holder and reused, so rebinding the same row never creates a new animation
     * object.
     */
    private Animation mRotateAnimation;
    private TextView iv_location;
    private TextView tvPackageSize;
    private ImageView ivRecommend;//大全、推荐图标
    private ImageView ivShowAnimation;

    public ScenicSpotViewHolder(Activity context, ViewGroup parent, ScenicSpotAdapter.OnClick mOnClick) {
        super(parent, R.layout.item_scenic_spot);
        this.mContext = context;
        rl_item = ((RelativeLayout) $(R.id.rl_scenic_item));
        tvProgressInfo = ((TextView) $(R.id.tv_show_progress_info));
        scenicName = ((TextView) $(R.id.tv_scenic_name));
        scenicEnName = ((TextView) $(R.id.tv_scenic_en_name));
        child_scene = ((TextView) $(R.id.child_scene));
        ri_img = ((ImageView) $(R.id.iv_scenic_img));
        tvLock = ((TextView) $(R.id.tv_lock));
        tvPlay = ((TextView) $(R.id.tv_play));
        tvDownload = ((TextView) $(R.id.iv_download));
        iv_location = ((TextView) $(R.id.tv_location));
        tvPackageSize = ((TextView) $(R.id.tv_package_size));
        ivRecommend = ((ImageView) $(R.id.iv_recommend));
        ivShowAnimation = ((ImageView) $(R.id.iv_show_animation));

        mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotaterepeat);

        // A linear interpolator keeps the spin at an even speed across each repeat instead of
        // easing in and out.
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        // One listener instance serves six views; since setData tags each of them with the bound
        // item, a handler given the clicked view can read both its id and the item.
        rl_item.setOnClickListener(mOnClick);
        tvLock.setOnClickListener(mOnClick);
        tvPlay.setOnClickListener(mOnClick);
        tvDownload.setOnClickListener(mOnClick);
        iv_location.setOnClickListener(mOnClick);
        ivShowAnimation.setOnClickListener(mOnClick);
    }

    @Override
    public void setData(ScenicSpotResponse data) {
        super.setData(data);
        // Logged-out users always see the plain download button, whatever download status the item
        // holds.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            showDefaultStatus();

        } else {
            // Only statuses -1 to 3 are handled; with no default branch, any other value leaves
            // the download views as the recycled row last set them.
            switch (data.getDownloadStatus()) {
                case -1:
                    showDefaultStatus();
                    break;
                case 0:
                case 1:
                    // For statuses 0 and 1 the downloading look is shown only while the network is
                    // connected; offline they fall back to the plain download button.
                    if (!NetUtils.getNetUtilsIntance().isConnected()) {
                        showDefaultStatus();
                    } else {
                        ivShowAnimation.setVisibility(View.VISIBLE);
                        // Starting the animation only when none is attached keeps the spinner
                        // running across repeated rebinds, such as progress updates, instead of
                        // restarting it each time.
                        if (ivShowAnimation.getAnimation() == null) {
                            ivShowAnimation.startAnimation(mRotateAnimation);
                        }
                        tvDownload.setVisibility(View.VISIBLE);
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_blue_download_stop, 0, 0);
                        tvDownload.setText("下载中");
                        tvProgressInfo.setVisibility(View.VISIBLE);
                        // Progress is shown as a plain percentage; a progress of 42 reads 42%.
                        tvProgressInfo.setText(data.getDownloadProgress() + "%");
                        tvProgressInfo.setBackgroundResource(R.drawable.bg_blue_left_top_round);
                    }
                    break;
                // Status 2 shows the same downloading look as 0 and 1, but without the network
                // check.
                case 2:
                    tvDownload.setVisibility(View.VISIBLE);
                    tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_blue_download_stop, 0, 0);
                    tvDownload.setText("下载中");
                    ivShowAnimation.setVisibility(View.VISIBLE);
                    if (ivShowAnimation.getAnimation() == null) {
                        ivShowAnimation.startAnimation(mRotateAnimation);
                    }
                    tvProgressInfo.setVisibility(View.VISIBLE);
                    tvProgressInfo.setText(data.getDownloadProgress() + "%");
                    tvProgressInfo.setBackgroundResource(R.drawable.bg_blue_left_top_round);
                    break;
                case 3:
                    // A finished download stops and hides the spinner before choosing between the
                    // update look and the downloaded look.
                    ivShowAnimation.setVisibility(View.GONE);
                    ivShowAnimation.clearAnimation();
                    tvDownload.setVisibility(View.VISIBLE);
                    // An update is offered when the item's version is newer than the one DBUtil
                    // reports for this scene id; version 5 against a stored 4 shows the update
                    // label and hides the progress badge, while equal versions show a red 100%
                    // badge.
                    if (data.getVersion() > DBUtil.getSceneDownloadVersion(data.getId(), data.getVersion())) {
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_download_update, 0, 0);
                        tvDownload.setText("更新");
                        tvProgressInfo.setVisibility(View.GONE);
                    } else {
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_scenic_had_download, 0, 0);
                        tvDownload.setText("已下载");
                        tvProgressInfo.setVisibility(View.VISIBLE);
                        tvProgressInfo.setText("100%");
                        tvProgressInfo.setBackgroundResource(R.drawable.bg_red_left_top_round);
                    }

                    break;
            }

        }

        scenicName.setText(data.getName());
        scenicEnName.setText(data.getName_en());
        // A size of zero or less hides the label; a size of 120 reads 120M.
        if (data.getPackage_size() > 0) {
            tvPackageSize.setText(data.getPackage_size() + "M");
            tvPackageSize.setVisibility(View.VISIBLE);
        } else {
            tvPackageSize.setVisibility(View.GONE);
        }

        // data.isIs_recommend() : 推荐
        // data.isIs_major() : 大全
        if (data.isIs_major()) {
            //大全的icon
            ivRecommend.setImageResource(R.drawable.ic_recommend_listen);
            // The major badge takes precedence: when both flags are true the recommend branch is
            // never reached, and with neither flag the badge is hidden.
            ivRecommend.setVisibility(View.VISIBLE);
        } else if (data.isIs_recommend()) {
            //推荐的icon
            ivRecommend.setImageResource(R.drawable.ic_recommend_pink);
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.GONE);
        }


        // The remote image is used by default; a fully downloaded item switches to its local image
        // path.
        String imageUrl = data.getImage();
        if (data.getDownloadStatus() == 3) {
            // The local path is read from DBUtil only when the item has none yet and is stored
            // back on it, so later binds of the same object skip the lookup.
            if (TextUtils.isEmpty(data.getImagePath())) {
                String imagePath = DBUtil.getSceneImagePath(data.getId());
                data.setImagePath(imagePath);
                imageUrl = imagePath;
            } else {
                imageUrl = data.getImagePath();
            }

        }

        GlideUtil.glideLoadImg(mContext, imageUrl, R.drawable.bg_default_country, ri_img, RoundedCornersTransformation.CornerType.TOP);

        // A count of 3 reads 3处介绍; zero or less hides the label.
        if (data.getSubscenes() > 0) {
            String sceneDetail = data.getSubscenes() + "处介绍";
            child_scene.setText(sceneDetail);
            child_scene.setVisibility(View.VISIBLE);
        } else {
            child_scene.setVisibility(View.GONE);
        }

        // Lock state is computed from the item's lock flag together with its city, id and country;
        // afterwards exactly one of the lock and play buttons is visible.
        boolean isLocked = Utils.isSceneLocked(data.getIs_locked(), data.getCity(), data.getId(), data.getCountry());

        if (isLocked) {
            tvLock.setVisibility(View.VISIBLE);
            tvPlay.setVisibility(View.GONE);
        } else {
            tvLock.setVisibility(View.GONE);
            tvPlay.setVisibility(View.VISIBLE);
        }
        // Tags are reset on every bind because rows are recycled; otherwise a click would carry
        // the item the row showed before.
        rl_item.setTag(data);
        tvLock.setTag(data);
        tvPlay.setTag(data);
        tvDownload.setTag(data);
        iv_location.setTag(data);
        ivShowAnimation.setTag(data);
    }

    public interface OnClickUnlockItem {
        void chickUnlockItem(String id, int type);
    }

    /**
     * Returns the download widgets to the not-downloaded look: download icon and label shown,
     * spinner hidden and stopped, and progress badge hidden.
     */
    private void showDefaultStatus() {
        tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_blue_download, 0, 0);
        tvDownload.setVisibility(View.VISIBLE);
        tvDownload.setText("下载");
        tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_blue_download, 0, 0);
        ivShowAnimation.setVisibility(View.GONE);
        ivShowAnimation.clearAnimation();
        tvProgressInfo.setVisibility(View.GONE);
    }
}
