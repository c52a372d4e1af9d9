/*
 * Extends the GSY standard player with a cover image, a detail overlay and callbacks for start,
 * progress, completion and detail taps. Glide loads the cover into the thumbnail view. The cover
 * stays up until onSurfaceUpdated hides it directly, because setViewShowState refuses every
 * request to hide the thumbnail layout. The byStartedClick flag records user interaction: a UI
 * toggle or a seek sets it, changeUiToNormal clears it, and while it is false the buffering and
 * playing states keep the bottom bar and start button hidden. setShowOnBanner strips the controls
 * for inline display. onPrepared mutes through the shared manager before notifying the callback.
 */
package com.melrevik.mjtt_an_pro.wight.videoplayer;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.melrevik.mjtt_an_pro.R;

import org.xutils.common.util.LogUtil;

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Set as the thumbnail view in init; both loadCoverImage overloads draw into it.
     */
    ImageView mCoverImage;

    /**
     * Remembered so startWindowFullscreen can reload the same cover into the fullscreen copy.
     */
    String mCoverOriginUrl;

    int mDefaultRes;

    public View mViewGoDetail;

    /**
     * Cleared only in changeUiToNormal, so one tap leaves the controls to the base class until the
     * player returns to the normal state.
     */
    protected boolean byStartedClick;

    private VideoPlayerCallback mCallback;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        //自定义播放布局
        return R.layout.video_layout_cover;
    }

    //播放状态回调接口
    public interface VideoPlayerCallback {
        /**
         * 跳转到详情界面
         */
        void onClickShowDetail();

        /**
         * 播放开始时回调
         */
        void onStartPlay();

        /**
         * 播放进度变化时回调
         */
        void onProgressChanged(int progress, int secProgress);

        /**
         * 播放结束时回调
         */
        void onPlayFinished();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        // The thumbnail layout is forced visible only in state -1, normal or error; other states
        // leave it as the base set it.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        setThumbImageView(mCoverImage);

        mViewGoDetail = findViewById(R.id.view_go_detail);
    }

    public void setVideoPlayerCallback(VideoPlayerCallback callback) {
        mCallback = callback;
    }

    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        // The application context ties the Glide request to the app rather than to an activity;
        // res is only stored here and is not used as a placeholder.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .centerCrop()
                .into(mCoverImage);
    }

    /**
     * Shows the image from httpUrl while url is what gets stored; mDefaultRes keeps its earlier
     * value.
     */
    public void loadCoverImage(String url, String httpUrl) {
        mCoverOriginUrl = url;
        Glide.with(getContext().getApplicationContext())
                .load(httpUrl)
                .centerCrop()
                .into(mCoverImage);
    }

    /**
     * Left empty, so this player never shows a Wi-Fi prompt of its own.
     */
    @Override
    protected void showWifiDialog() {
        //不显示wifi流量提示弹窗
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        // The callback gets the same progress and secondary progress values after the base has
        // updated its UI.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        if (mCallback != null) {
            mCallback.onProgressChanged(progress, secProgress);
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mCallback != null) {
            mCallback.onPlayFinished();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast relies on the base building the fullscreen player as this class; the copy then
        // receives the stored cover URL and resource.
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        ((SampleCoverVideo) player).loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return player;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SampleCoverVideo video = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small window's start button is hidden and its reference cleared, so the null-checked
        // code in setShowOnBanner skips it on that copy.
        video.mStartButton.setVisibility(GONE);
        video.mStartButton = null;
        return video;
    }

    public void setShowOnBanner() {
        if (mStartButton != null) {
            mTitleTextView.setVisibility(GONE);
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(GONE);
        }
        if (mDialogProgressBar != null) {
            mDialogProgressBar.setVisibility(GONE);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(GONE);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setVisibility(GONE);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setVisibility(GONE);
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setVisibility(GONE);
        }

        if (mBackButton != null) {
            mBackButton.setVisibility(GONE);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setVisibility(GONE);
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(GONE);
        }
        // The detail overlay is made visible only here, and its click forwards to
        // onClickShowDetail when a callback is set.
        if (mViewGoDetail != null) {
            mViewGoDetail.setVisibility(VISIBLE);
            mViewGoDetail.setOnClickListener((v -> {
                if (mCallback != null) {
                    mCallback.onClickShowDetail();
                }
            }));
        }
        // Rotation, landscape lock and size-based fullscreen are all turned off for the banner.
        setRotateViewAuto(false);
        setLockLand(false);
        setAutoFullWithSize(false);
        // Of these two calls, the later false one is the value left in effect.
        setIsTouchWiget(true);
        //是否可以滑动调整，默认点击锁屏后可以滑动调整，点击是否可以隐藏
        setIsTouchWiget(false);
        //是否需要在播放器内部提供wifi流量提示
        setNeedShowWifiTip(true);
        // setShowType is static on GSYVideoType, so the setting is not limited to this player
        // instance.
        GSYVideoType.setShowType(4);
    }

    public void setShowOnDetail() {
    }

    /**
     * surface更新后隐藏封面图
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        // Hidden with setVisibility directly, because setViewShowState below ignores requests to
        // hide this layout.
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 避免后续缩略图代码块被开启取消显示了
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any non-visible request for the thumbnail layout is dropped; all other views go through
        // the base.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onClickUiToggle() {
        // In locked fullscreen a tap only reveals the lock button; it neither sets byStartedClick
        // nor toggles the UI.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before the toggle so that later buffering and playing transitions leave the controls
        // alone.
        byStartedClick = true;//只要点击了，
        super.onClickUiToggle();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Cleared so the next playback hides the controls automatically again.
        byStartedClick = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // During preparation the bottom bar and start button are hidden regardless of
        // byStartedClick.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Applies only before any user tap; after a tap, the base class decides what is shown.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        LogUtil.d("changeUiToPlayingShow()");
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        LogUtil.d("startAfterPrepared()");
        Debuger.printfLog("Sample startAfterPrepared");
        // Also hides the bottom progress bar, which the other handlers here do not touch.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A seek counts as interaction; the flag is set before the base handles the drag.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        LogUtil.d("onPrepared()");
        // Mutes through the shared GSYVideoManager instance on every prepare, then notifies
        // onStartPlay.
        GSYVideoManager.instance().setNeedMute(true);
        if (mCallback != null) {
            mCallback.onStartPlay();
        }
    }
}
