/*
 * Binds one scenic-spot record into a list row, showing its download state, names, package size,
 * badge, cover image, sub-scene count and lock or play button. The constructor finds the views
 * once and attaches the adapter's single click handler to six of them. setData then tags those
 * views with the current record, so the shared handler can tell which record was tapped. The
 * download area depends on the stored login flag, the record's status code and, for codes 0 and 1,
 * the network state. The spinning indicator is started only when idle and is cleared for finished
 * or default rows.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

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
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

public class ScenicSpotViewHolder extends BaseViewHolder<ScenicSpotResponse> {

    private Activity mContext;
    private RelativeLayout rl_item;
    private TextView tvProgressInfo;
    private TextView scenicName;
    private TextView scenicEnName;
    private TextView child_scene;
    private ImageView ri_img;
    private TextView tvLock;
    private TextView tvPlay;
    private TextView tvDownload;
    private TextView iv_location;
    private TextView tvPackageSize;
    private ImageView ivRecommend;
    private ImageView ivShowAnimation;
    private Animation mRotateAnimation;

    /**
     * One OnClick instance serves every clickable view, so it must tell them apart by view id and
     * read the record from the view's tag. The rotation animation is loaded once per holder and
     * reused on every bind. The linear interpolator makes it turn at a constant rate.
     */
    public ScenicSpotViewHolder(Activity context, ViewGroup parent, ScenicSpotAdapter.OnClick onClick) {
        super(parent, R.layout.item_scenic_spot);
        mContext = context;
        rl_item = $(R.id.rl_scenic_item);
        tvProgressInfo = $(R.id.tv_show_progress_info);
        scenicName = $(R.id.tv_scenic_name);
        scenicEnName = $(R.id.tv_scenic_en_name);
        child_scene = $(R.id.child_scene);
        ri_img = $(R.id.iv_scenic_img);
        tvLock = $(R.id.tv_lock);
        tvPlay = $(R.id.tv_play);
        tvDownload = $(R.id.iv_download);
        iv_location = $(R.id.tv_location);
        tvPackageSize = $(R.id.tv_package_size);
        ivRecommend = $(R.id.iv_recommend);
        ivShowAnimation = $(R.id.iv_show_animation);
        mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotaterepeat);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        rl_item.setOnClickListener(onClick);
        tvLock.setOnClickListener(onClick);
        tvPlay.setOnClickListener(onClick);
        tvDownload.setOnClickListener(onClick);
        iv_location.setOnClickListener(onClick);
        ivShowAnimation.setOnClickListener(onClick);
    }

    @Override
    public void setData(ScenicSpotResponse item) {
        super.setData(item);
        // When the user is logged out, the row shows the plain download state whatever the
        // record's status is.
        boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
        if (!isLogin) {
            showDefaultStatus();
        } else {
            int downloadStatus = item.getDownloadStatus();
            // Only -1, 0, 1, 2 and 3 are handled. Any other code leaves the download views as the
            // previous binding of this recycled holder set them.
            if (downloadStatus == -1) {
                showDefaultStatus();
            } else if (downloadStatus == 0 || downloadStatus == 1) {
                // Codes 0 and 1 show progress only while the network is connected. Offline they
                // fall back to the plain download state.
                if (!NetUtils.getNetUtilsIntance().isConnected()) {
                    showDefaultStatus();
                } else {
                    ivShowAnimation.setVisibility(View.VISIBLE);
                    // The check keeps frequent rebinds, such as progress updates, from restarting
                    // the rotation each time.
                    if (ivShowAnimation.getAnimation() == null) {
                        ivShowAnimation.startAnimation(mRotateAnimation);
                    }
                    tvDownload.setVisibility(View.VISIBLE);
                    tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_blue_download_stop, 0, 0);
                    tvDownload.setText("下载中");
                    tvProgressInfo.setVisibility(View.VISIBLE);
                    // A progress of 42 shows as "42%".
                    tvProgressInfo.setText(item.getDownloadProgress() + "%");
                    tvProgressInfo.setBackgroundResource(R.drawable.bg_blue_left_top_round);
                }
            } else if (downloadStatus == 2) {
                //下载中
                tvDownload.setVisibility(View.VISIBLE);
                tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_blue_download_stop, 0, 0);
                tvDownload.setText("下载中");
                ivShowAnimation.setVisibility(View.VISIBLE);
                if (ivShowAnimation.getAnimation() == null) {
                    ivShowAnimation.startAnimation(mRotateAnimation);
                }
                tvProgressInfo.setVisibility(View.VISIBLE);
                tvProgressInfo.setText(item.getDownloadProgress() + "%");
                tvProgressInfo.setBackgroundResource(R.drawable.bg_blue_left_top_round);
            } else if (downloadStatus == 3) {
                //下载结束
                ivShowAnimation.setVisibility(View.GONE);
                ivShowAnimation.clearAnimation();
                tvDownload.setVisibility(View.VISIBLE);
                // The server version is compared with the version stored when the package was
                // downloaded. For example, item 2.0 against stored 1.5 shows "更新" with no badge,
                // while equal versions show "已下载" with a red 100% badge.
                float dbSceneDownloadVersion = DBUtil.getSceneDownloadVersion(item.getId(), item.getVersion());
                if (item.getVersion() > dbSceneDownloadVersion) {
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
            }
        }
        // Everything from here on is set for every status and login state.
        scenicName.setText(item.getName());
        scenicEnName.setText(item.getName_en());
        // A size of 0 or less hides the label. A size of 35 shows "35M".
        if (item.getPackage_size() > 0) {
            tvPackageSize.setText(item.getPackage_size() + "M");
            tvPackageSize.setVisibility(View.VISIBLE);
        } else {
            tvPackageSize.setVisibility(View.GONE);
        }
        // The major flag wins over the recommend flag when both are set.
        if (item.isIs_major()) {
            ivRecommend.setImageResource(R.drawable.ic_recommend_listen);
            ivRecommend.setVisibility(View.VISIBLE);
        } else if (item.isIs_recommend()) {
            ivRecommend.setImageResource(R.drawable.ic_recommend_pink);
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.GONE);
        }
        String imgUrl = item.getImage();
        // Downloaded records load their image from the local path. The database lookup runs once
        // and is then cached on the item, so later binds of the same object skip it.
        if (item.getDownloadStatus() == 3) { //下载完成
            if (TextUtils.isEmpty(item.getImagePath())) {
                imgUrl = DBUtil.getSceneImagePath(item.getId());
                item.setImagePath(imgUrl);
            } else {
                imgUrl = item.getImagePath();
            }
        }
        GlideUtil.glideLoadImg(mContext, imgUrl, R.drawable.bg_default_country,
                ri_img, RoundedCornersTransformation.CornerType.TOP);
        // The count includes the spot itself, so 4 sub-scenes show "5处介绍".
        int childNum = item.getSubscenes() + 1;
        child_scene.setText(childNum + "处介绍");
        child_scene.setVisibility(View.VISIBLE);
        // Exactly one of the lock and play buttons is visible, based on the shared lock rule.
        boolean lock = Utils.isSceneLocked(item.getIs_locked(), item.getCity(), item.getId(), item.getCountry());
        if (lock) {
            tvLock.setVisibility(View.VISIBLE);
            tvPlay.setVisibility(View.GONE);
        } else {
            tvLock.setVisibility(View.GONE);
            tvPlay.setVisibility(View.VISIBLE);
        }
        // The tags are rewritten on every bind because holders are recycled, and a stale tag would
        // send a click to the wrong record.
        rl_item.setTag(item);
        tvLock.setTag(item);
        tvPlay.setTag(item);
        tvDownload.setTag(item);
        iv_location.setTag(item);
        ivShowAnimation.setTag(item);
    }

    /**
     * Resets the download area to "下载" and stops the spinner, so a recycled row that was
     * mid-download does not keep rotating.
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

    public interface OnClickUnlockItem {
        void chickUnlockItem(String id, int layoutPosition);
    }
}
