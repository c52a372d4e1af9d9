/*
 * Shows a looping ViewPager banner of cover videos, with one progress bar per video, and pauses
 * and starts players as pages change. start builds count + 2 pages, where the first and last pages
 * are copies of the last and first videos. When the pager settles or is dragged on a copy, it
 * jumps to the matching real page, so swiping wraps around. Only the real pages' players are kept,
 * and adapter positions are mapped to video indexes with getRealPosition. Player callbacks feed
 * the indicator and the auto-paging task: playback start halts paging and playback end restarts
 * it.
 */
package com.melrevik.mjtt_an_pro.wight.viediobanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.BrochureVideoEntity;
import com.melrevik.mjtt_an_pro.ui.adapter.BannerVideoAdapter;
import com.melrevik.mjtt_an_pro.wight.videoplayer.SampleCoverVideo;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * @description 视频滚动Banner
 */
public class VideoBannerView extends FrameLayout implements ViewPager.OnPageChangeListener, SampleCoverVideo.VideoPlayerCallback {

    /**
     * Row that holds one seek bar per real video; createIndicator rebuilds it.
     */
    private LinearLayout lLIndicator;

    private Context mContext;
    private ViewPager viewPager;

    public static final String TAG = "VideoBannerView";
    /**
     * Milliseconds between animated page turns. It is 200 when the view is built from code; from
     * XML it is read by initTypedArray, which falls back to 5000.
     */
    private int delayTime = 200;
    /**
     * Adapter position (0 to count + 1) that the auto-paging task advances from.
     */
    private int currentItem;
    /**
     * Number of real videos; the adapter holds count + 2 pages. getRealPosition divides by it, so
     * start must have run with a non-empty list before any position is mapped.
     */
    private int count;
    private boolean isAutoPlay = true;
    /**
     * Adapter position of the last selected page, -1 before the first selection; every lookup of
     * the "current" video maps it through getRealPosition.
     */
    private int lastPosition = -1;
    private List<BrochureVideoEntity > videoUrls;
    private List<View> views;
    private List<SeekBar> seekBars;
    /**
     * Holds only the count real players, in video order, so index i here matches index i in
     * seekBars; the players on the two edge copies are left out.
     */
    private List<SampleCoverVideo> videoPlayers;
    private BannerVideoAdapter mAdapter;
    private OnClickBannerItemListener mListener;


    public interface OnClickBannerItemListener {
        void onClickBannerItem(int position);

        void onNeedNotify();
    }

    private WeakHandler handler = new WeakHandler();

    /**
     * Advances one page per run while there are at least two videos. With count 3, currentItem
     * goes 1 → 2 → 3 → 4, each step animated after delayTime. From 4 it computes 4 % 4 + 1 = 1,
     * jumps there without animation and reposts at once, so the next run animates to 2.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    LogUtil.d("1111 " + currentItem);
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    LogUtil.d("2222 " + currentItem);
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public VideoBannerView(Context context) {
        this(context, null);
    }

    public VideoBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        videoUrls = new ArrayList<>();
        views = new ArrayList<>();
        seekBars = new ArrayList<>();
        videoPlayers = new ArrayList<>();
        initView(context, attrs);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoBannerView);
        // Index 0 is the first attribute in the VideoBannerView styleable; its pixel size is used
        // directly as the delay in milliseconds.
        delayTime = typedArray.getDimensionPixelSize(0, 5000);
        typedArray.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout before
        // vp_data and ll_indicator are looked up.
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_banner, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.vp_data);
        lLIndicator = (LinearLayout) view.findViewById(R.id.ll_indicator);
        initTypedArray(context, attrs);
    }

    public VideoBannerView isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public void setClickItemListener(OnClickBannerItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Only stores the list; nothing is built until start.
     */
    public VideoBannerView setVideoUrls(List<BrochureVideoEntity> videoUrls) {
        this.videoUrls = videoUrls;
        return this;
    }

    public VideoBannerView start() {
        setVideoViews(this.videoUrls);
        return this;
    }

    /**
     * 创建特定视频播放view
     */
    private void setVideoViews(List<BrochureVideoEntity> videoPaths) {
        // A null or empty list returns at once and leaves all existing pages, players and
        // indicators unchanged.
        if (videoPaths == null || videoPaths.size() <= 0)
            return;
        this.count = videoPaths.size();
        this.views.clear();
        this.videoPlayers.clear();
        BrochureVideoEntity videoEntity;
        // Builds count + 2 pages. Page 0 copies the last video, pages 1 to count are the videos in
        // order, and page count + 1 copies the first. With 3 videos the pages are v3, v1, v2, v3,
        // v1.
        for (int i = 0; i <= count + 1; i++) {
            if (i == 0) {
                videoEntity = videoPaths.get(this.count - 1);
            } else if (i == count + 1) {
                videoEntity = videoPaths.get(0);
            } else {
                videoEntity = videoPaths.get(i - 1);
            }
            LogUtil.d("video 顺序 i = " + i + " name = " + videoEntity.getTitle());
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_banner_video, null);
            SampleCoverVideo videoPlayer = view.findViewById(R.id.player_video);
            videoPlayer.loadCoverImage(videoEntity.getVideo(), videoEntity.getImage());
            videoPlayer.setUp(videoEntity.getVideo(), true, videoEntity.getTitle());
            // Every page's player, copies included, reports clicks, play start, progress and
            // finish back to this view.
            videoPlayer.setVideoPlayerCallback(this);
            videoPlayer.setShowOnBanner();
            // Edge copies get a page but no entry in videoPlayers, which keeps that list aligned
            // with the results of getRealPosition.
            if (i == 0 || i == count + 1) {
            } else {
                this.videoPlayers.add(videoPlayer);
            }
            this.views.add(view);
        }

        // onPageSelected reads seekBars, so the indicator is built before the pager gets its
        // adapter and first page.
        createIndicator();
        setData();
    }

    /**
     * 创建进度指示，每个视频对应一个
     */
    private void createIndicator() {
        this.lLIndicator.removeAllViews();
        this.seekBars.clear();
        for (int i = 0; i < count; i++) {
            SeekBar seekBar = new SeekBar(this.mContext);
            // Disabled, unfocusable and without a thumb, so each bar only displays progress and
            // cannot be dragged.
            seekBar.setFocusable(false);
            seekBar.setEnabled(false);
            seekBar.setThumb(null);
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.video_seek_progress));
            // A width of 0 with weight 1 splits the row evenly among the bars; the height and
            // margins are raw pixels.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(0, 4, 1);
            ((LinearLayout.LayoutParams) params).leftMargin = 3;
            ((LinearLayout.LayoutParams) params).rightMargin = 3;
            this.lLIndicator.addView(seekBar, params);
            this.seekBars.add(seekBar);
        }
    }

    private void setData() {
        // Starts the auto-paging counter on page 1, the first real video, which matches the page
        // selected below.
        currentItem = 1;
        if (mAdapter == null) {
            mAdapter = new BannerVideoAdapter(mContext, this.views);
        }
        // The listener is removed before it is added, so it stays registered once. The adapter is
        // built only once, so later calls keep the first views list object even though that list
        // has been refilled.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mAdapter);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(1);
    }

    /**
     * 设置viewPager的当前 item的索引值
     */
    public void setCurrentItem(int currPosition) {
        // Takes an adapter position (1 to count for real videos), not a video index, and animates
        // the change.
        viewPager.setCurrentItem(currPosition);
    }

    /**
     * 开始自动翻页
     */
    private void startAutoPlay() {
        // Removing first keeps at most one copy of the task queued, so repeated play-finished
        // callbacks do not speed up paging.
        handler.removeCallbacks(task);
        handler.post(task);
    }

    /**
     * 停止自动翻页
     */
    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * 获取当前播放器点击回调
     */
    @Override
    public void onClickShowDetail() {
        if (this.mListener != null) {
            // Reports the 0-based video index of the last selected page, not its adapter position.
            this.mListener.onClickBannerItem(getRealPosition(lastPosition));
        }
    }

    /**
     * 获取当前播放器播放回调
     */
    @Override
    public void onStartPlay() {
        // Once a video starts playing, paging stops. It starts again only after the video finishes.
        stopAutoPlay();
        if (this.mListener != null) {
            this.mListener.onNeedNotify();
        }
    }

    /**
     * 进度回调，更新对应条目进度条
     * progress 播放
     * secProgress 缓冲进度
     */
    @Override
    public void onProgressChanged(int progress, int secProgress) {
        if ((this.seekBars == null)) return;
        // Updates the bar of the last selected video. progress is applied as given, so it must fit
        // the bar's range, which is 0 to 100 by default.
        this.seekBars.get(getRealPosition(lastPosition)).setProgress(progress);
    }

    @Override
    public void onPlayFinished() {
        // Resumes paging after a video ends; each run of the task still checks isAutoPlay and
        // count.
        startAutoPlay();
    }

    /**
     * 触摸handler
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger-down anywhere in the banner halts auto paging. Lifting the finger does not
        // restart it; only a finished video does.
        if (isAutoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
            }
        }
        // Always passes the event on, so the pager and the players still receive every touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取实际位置
     */
    public int getRealPosition(int position) {
        // Maps an adapter position to a video index. With count 3: 1 → 0 and 3 → 2; copy page 0
        // gives -1 % 3 = -1, corrected to 2; copy page 4 gives 0. Java's % keeps the sign of the
        // dividend, hence the correction below.
        int realPosition = (position - 1) % count;
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // On the first selection lastPosition is still -1, so the previous index comes out as
        // count - 2, wrapped into range, and that player is paused if it is playing.
        int index = getRealPosition(lastPosition);
        SampleCoverVideo videoPlayer = this.videoPlayers.get(index);
        // The player that is leaving is paused only if it is playing, and its seek bar is then
        // reset to zero.
        videoPlayer.onVideoPause();
        this.seekBars.get(index).setProgress(0);
        this.seekBars.get(index).setSecondaryProgress(0);
        // Starts the new page's video, then records lastPosition so the next selection knows which
        // player to pause.
        index = getRealPosition(position);
        videoPlayer = this.videoPlayers.get(index);
        videoPlayer.startAfterPrepared();
        this.lastPosition = position;
    }

    /**
     * 状态有三个：
     * 0         — viewPager什么都没做。
     * 1         — 刚开始看的时候，手就放在屏幕上准备开始滑动了。
     * 2         — 手指离开屏幕了，因为viewpager开始动画了。
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // Refreshed on every state change, so the auto task continues from wherever a manual swipe
        // left the pager.
        currentItem = viewPager.getCurrentItem();
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // 当viewPager到达首页（0页）或者尾页（count + 1）时,把viewPager直接设置到最左边或最右边（效果上一样）
                if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            // Jumping as soon as a drag begins lets the user keep swiping past either end instead
            // of stopping at the pager's bounds.
            case ViewPager.SCROLL_STATE_DRAGGING:
                //当viewPager到达尾页时，跳到首页
                if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                    //当viewPager到达首页时，跳到尾页
                } else if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                }
                break;
        }
    }

    public SampleCoverVideo getCurrentVideoPlayer() {
        LogUtil.d("current" + getRealPosition(lastPosition));
        // Needs start to have run with a non-empty list; with count 0, getRealPosition divides by
        // zero.
        return this.videoPlayers.get(getRealPosition(lastPosition));
    }

    public int getCurrentItem() {
        // Returns the 0-based video index, unlike setCurrentItem, which takes an adapter position.
        return getRealPosition(lastPosition);
    }
}
