/*
 * Extends the GSY standard player with its own layout, which shows an inline Wi-Fi notice and a
 * play-next panel. init wires the click handlers once the base class has set up the view. Tapping
 * tv_play or tv_replay restarts playback and hides both panels, while a tap on the play-next panel
 * hands off to the optional listener. On automatic completion the panel and the replay button
 * appear, and the listener fills in the next item's image, name and intro.
 */
package com.melrevik.mjtt_an_pro.wight.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.melrevik.mjtt_an_pro.R;

public class SampleControlVideo extends StandardGSYVideoPlayer implements View.OnClickListener {
    private TextView mTvReplay;
    private RelativeLayout mRlWifiNotice;
    private RelativeLayout mRlPlayNextNotice;
    private ImageView mIvImg;
    private TextView mTvName;
    private TextView mTvIntro;
    private int mSourcePosition = 0;

    public SampleControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnPlayStatusChangeListener mListener;

    public void setOnPlayStatusChangeListener(OnPlayStatusChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnPlayStatusChangeListener {
        void onPlayNext();

        void setNextInfo(ImageView ivImg, TextView tvName, TextView tvIntro);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init; the lookups expect the sample_video views to exist, because
        // setOnClickListener on a missing view would throw.
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    private void initViews() {
        mRlWifiNotice = findViewById(R.id.rl_wifi_notice);

        // Only its click is needed, so no field keeps a reference to it.
        findViewById(R.id.tv_play).setOnClickListener(this);
        mTvReplay = findViewById(R.id.tv_replay);
        mTvReplay.setOnClickListener(this);

        mRlPlayNextNotice = findViewById(R.id.rl_play_next_notice);
        mRlPlayNextNotice.setOnClickListener(this);

        mIvImg = findViewById(R.id.iv_img);
        mTvName = findViewById(R.id.tv_name);
        mTvIntro = findViewById(R.id.tv_intro);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first so its own buttons keep working before these IDs are
        // checked.
        super.onClick(view);
        if (view.getId() == R.id.tv_play || view.getId() == R.id.tv_replay) {
            startPlayLogic();
            mRlWifiNotice.setVisibility(GONE);
            mRlPlayNextNotice.setVisibility(GONE);
        } else if (view.getId() == R.id.rl_play_next_notice) {
            if (mListener != null) {
                mListener.onPlayNext();
            }
            // The panel is hidden even when no listener is set, so the tap always dismisses it.
            mRlPlayNextNotice.setVisibility(GONE);
        }
    }

    /**
     * 显示wifi提示布局
     */
    @Override
    protected void showWifiDialog() {
        // Replaces the base dialog with the inline panel; tapping tv_play then calls
        // startPlayLogic and hides the panel.
        mRlWifiNotice.setVisibility(VISIBLE);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        mRlPlayNextNotice.setVisibility(VISIBLE);
        mTvReplay.setVisibility(VISIBLE);
        if (mListener != null) {
            // The panel is already visible by the time the listener receives the views to fill.
            mListener.setNextInfo(mIvImg, mTvName, mTvIntro);
        }
    }
}
