// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the members this app calls; not the library.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Locale;

/**
 * A video view: a TextureView under the controls of getLayoutId() (found by the library's id names:
 * start, thumb, layout_bottom, progress, bottom_progressbar, current, total, title, back,
 * fullscreen, lock_screen), playing through GSYVideoManager's MediaPlayer.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int FULLSCREEN_ID = 0x7f0a0fff;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedShowWifiTip = true;
    protected String mUrl;
    protected String mTitle;

    protected View mStartButton;
    protected View mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ProgressBar mDialogProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected View mLockScreen;

    private TextureView mTextureView;
    private Surface mSurface;
    private GSYBaseVideoPlayer mOriginPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = GSYVideoManager.instance().getPlayer();
            if (mCurrentState == CURRENT_STATE_PLAYING && player != null && isCurrentListener()) {
                int position = player.getCurrentPosition();
                int duration = player.getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                // Secondary progress is always 0 here because no buffering updates are listened
                // for, whereas the library shows the buffered percentage there.
                setProgressAndTime(progress, 0, position, duration);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * The library binds these controls by its own resource ids, but here they are looked up by
     * name in the app's package, so a name the layout lacks leaves the field null, which the null
     * checks below allow for.
     */
    protected void init(Context context) {
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                if (isCurrentListener()) {
                    GSYVideoManager.instance().setDisplay(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                onSurfaceUpdated(mSurface);
            }
        });
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        mStartButton = find("start");
        mThumbImageViewLayout = find("thumb");
        mBottomContainer = find("layout_bottom");
        mProgressBar = find("progress");
        mBottomProgressBar = find("bottom_progressbar");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        // The lock button is found but given no click listener, so it does nothing in this stub;
        // in the library it locks the controls in full screen.
        mLockScreen = find("lock_screen");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        mTextureView.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public Surface getSurface() {
        return mSurface;
    }

    public GSYBaseVideoPlayer getOriginPlayer() {
        return mOriginPlayer;
    }

    private boolean isCurrentListener() {
        return GSYVideoManager.instance().getListener() == this;
    }

    /**
     * The cacheWithPlay argument is ignored here; in the library, true makes it cache the video
     * while playing.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setThumbImageView(View view) {
        if (mThumbImageView != null && mThumbImageViewLayout instanceof ViewGroup) {
            ((ViewGroup) mThumbImageViewLayout).removeView(mThumbImageView);
        }
        mThumbImageView = view;
        if (mThumbImageViewLayout instanceof ViewGroup && view.getParent() == null) {
            ((ViewGroup) mThumbImageViewLayout).addView(view);
        }
    }

    public View getStartButton() {
        return mStartButton;
    }

    /**
     * This flag and the three set below are only stored, and nothing in the stub reads them,
     * whereas the library uses them to rotate, lock landscape, choose the full-screen orientation
     * by video size and enable swipe gestures.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    protected abstract void showWifiDialog();

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(mUrl, this);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == -1) {
            if (mNeedShowWifiTip && mUrl != null && !mUrl.startsWith("file") && !isWifiConnected()) {
                showWifiDialog();
                return;
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            MediaPlayer player = GSYVideoManager.instance().getPlayer();
            if (player != null && isCurrentListener()) {
                player.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isWifiConnected() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    public void onPrepared() {
        if (!isCurrentListener()) {
            return;
        }
        startAfterPrepared();
    }

    public void startAfterPrepared() {
        MediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player != null && isCurrentListener()) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    public void onVideoPause() {
        MediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null && isCurrentListener()) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void release() {
        if (isCurrentListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mHandler.removeCallbacks(mProgressTask);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                mHandler.post(mProgressTask);
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                changeUiToCompleteShow();
                break;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    /**
     * Nothing here calls this, because the stub has no buffering state, while the library switches
     * to one (state 3) when the player starts buffering.
     */
    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    /** Shows or hides the controls. */
    protected void onClickUiToggle() {
        if (mBottomContainer == null) {
            return;
        }
        int visibility = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mBottomContainer, visibility);
        setViewShowState(mStartButton, visibility);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
            mBottomProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(time(currentTime));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(time(totalTime));
        }
    }

    private static String time(int millis) {
        // The format is always minutes:seconds here, so 3600000 ms gives 3600 s and shows as
        // "60:00"; the library's time format adds an hours field once the time reaches an hour.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Shows a copy of this player over the whole activity, taking over the playback. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer player = copy(context);
        player.setId(FULLSCREEN_ID);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return player;
    }

    /** Shows a copy of this player, size.x by size.y, at the bottom right of the activity. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        GSYBaseVideoPlayer player = copy(getContext());
        content.addView(player, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        return player;
    }

    private GSYBaseVideoPlayer copy(Context context) {
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException("the player needs a (Context, Boolean) constructor", e);
        }
        player.mOriginPlayer = this;
        player.mIfCurrentIsFullscreen = true;
        player.setUp(mUrl, true, mTitle);
        player.mCurrentState = mCurrentState;
        if (isCurrentListener()) {
            GSYVideoManager.instance().setListener(player);
            player.setStateAndUi(mCurrentState);
        }
        return player;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mTextureView) {
            onClickUiToggle();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), false, false);
            }
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            GSYVideoManager.backFromWindowFull(getContext());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mProgressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player != null && isCurrentListener() && mCurrentState != CURRENT_STATE_PREPAREING) {
            player.seekTo((int) ((long) seekBar.getProgress() * player.getDuration() / 100));
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        }
    }
}
