/*
 * Mirrors an ExoPlayer's state in the play/pause buttons, the position and duration texts and the
 * time bar. Play/pause taps go to the music service held by the application; previous and next go
 * to the PlayChangeListener. setPlayer moves one Player.Listener from the old player to the new
 * one, and every state or play-when-ready change runs updateAll. updateAll swaps the play and
 * pause buttons and runs updateProgress. updateProgress refreshes the texts and the bar, then
 * re-posts itself each second while the player is not idle and the view is attached, so polling
 * starts on attach and stops on detach.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.List;
import java.util.Locale;

/**
 * Play bar of the audio pages, bound to the music service's player: play/pause, previous/next,
 * position, duration and a seekable time bar. Previous and next are handed to the
 * PlayChangeListener with the wanted play-list position (a locked next item asks for unlocking
 * instead); at the end of a track in loop mode the OnLoadMoreData callback is asked to go on.
 */
public class CustomPlaybackControlView extends FrameLayout {

    private static final long PROGRESS_UPDATE_MS = 1000;

    private final View mPlayButton;
    private final View mPauseButton;
    private final View mPrevButton;
    private final View mNextButton;
    private final TextView mPositionView;
    private final TextView mDurationView;
    private final DefaultTimeBar mTimeBar;
    private SimpleExoPlayer mPlayer;
    private PlayChangeListener mPlayChangeListener;
    private OnLoadMoreData mLoadMoreCallBack;
    /**
     * Off by default, so reaching the end never calls OnLoadMoreData until setLoadMoreData(true)
     * is called.
     */
    private boolean mLoadMoreData;
    // repeat modes offered, as in ExoPlayer's control view (0 none, 2 all)
    private int mRepeatToggleModes;
    /**
     * True while the user drags the time bar; during that time updateProgress leaves the position
     * text and the bar alone, so polling does not fight the finger.
     */
    private boolean mScrubbing;

    /**
     * The same listener instance is added to and removed from players, which lets setPlayer detach
     * it by reference.
     */
    private final Player.Listener mComponentListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            updateAll();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updateAll();
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            // Speed changes are only forwarded; the view shows no speed itself.
            if (mPlayChangeListener != null) {
                mPlayChangeListener.onSpeedChanged(playbackParameters.speed);
            }
        }
    };

    private final Runnable mUpdateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    public CustomPlaybackControlView(Context context) {
        this(context, null);
    }

    public CustomPlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.audio_exo_playback_control_view, this);
        mPlayButton = findViewById(R.id.exo_play);
        mPauseButton = findViewById(R.id.exo_pause);
        mPrevButton = findViewById(R.id.exo_prev);
        mNextButton = findViewById(R.id.exo_next);
        mPositionView = findViewById(R.id.exo_position);
        mDurationView = findViewById(R.id.exo_duration);
        mTimeBar = findViewById(R.id.exo_progress);

        OnClickListener playPause = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons act through the service rather than mPlayer; while the service is
                // not bound, a tap does nothing.
                NewMusicService service = BaseApplication.getInstance().getMusicService();
                if (service != null) {
                    service.playPause();
                }
            }
        };
        mPlayButton.setOnClickListener(playPause);
        mPauseButton.setOnClickListener(playPause);
        mPrevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                previous();
            }
        });
        mNextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        mTimeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                mScrubbing = true;
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // Only the text follows the drag; the player seeks when the drag stops.
                mPositionView.setText(formatTime(position));
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                mScrubbing = false;
                if (!canceled && mPlayer != null) {
                    mPlayer.seekTo(position);
                }
                // Refreshes at once, so the bar shows the new position without waiting for the
                // next tick.
                updateProgress();
            }
        });
    }

    public void setPlayer(SimpleExoPlayer player) {
        // The same player again: returning here keeps the listener from being added twice.
        if (mPlayer == player) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.removeListener(mComponentListener);
        }
        mPlayer = player;
        if (player != null) {
            player.addListener(mComponentListener);
        }
        // With null, the play button shows and polling stops, because updateProgress returns
        // before re-posting.
        updateAll();
    }

    public void show() {
        setVisibility(VISIBLE);
        updateAll();
    }

    // Hides previous/next, for a single item that has no neighbours to move to
    public void hidePlayControl(boolean hide) {
        mPrevButton.setVisibility(hide ? GONE : VISIBLE);
        mNextButton.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setRepeatToggleModes(int repeatToggleModes) {
        mRepeatToggleModes = repeatToggleModes;
    }

    public void setPlayChangeListener(PlayChangeListener listener) {
        mPlayChangeListener = listener;
    }

    public void setLoadMoreCallBack(OnLoadMoreData callBack) {
        mLoadMoreCallBack = callBack;
    }

    // Whether the end of a track asks OnLoadMoreData to go on (loop play)
    public void setLoadMoreData(boolean loadMoreData) {
        mLoadMoreData = loadMoreData;
    }

    // Moves to the next play-list item, or asks for unlocking when it is locked
    public void next() {
        if (mPlayChangeListener == null) {
            return;
        }
        // Example: playing position 3 of a 5-item list checks item 4; if that item is locked and
        // not a free trial, onWantPlayLock is called instead of onPlayNext(4).
        int position = getPlayingPosition();
        List<MusicResponse> playList = BaseApplication.getInstance().getPlayList();
        if (playList != null && position + 1 < playList.size()) {
            MusicResponse next = playList.get(position + 1);
            if (next != null && Utils.isSceneLocked(next.isSceneLockStatus(), next.getCityId(), next.getScen_id(), next.getCountryId())
                    && !next.isFreeTrial()) {
                mPlayChangeListener.onWantPlayLock();
                return;
            }
        }
        // The listener gets position + 1 even past the last item, or when the list is null, so it
        // must check bounds itself.
        mPlayChangeListener.onPlayNext(position + 1);
    }

    private void previous() {
        if (mPlayChangeListener != null) {
            // May pass -1 while the first item plays; the listener decides what that means.
            mPlayChangeListener.onPlayLast(getPlayingPosition() - 1);
        }
    }

    private int getPlayingPosition() {
        NewMusicService service = BaseApplication.getInstance().getMusicService();
        // Without a bound service, position 0 is assumed.
        return service == null ? 0 : service.mPlayingPosition;
    }

    private void updateAll() {
        // Playing means the player wants to play and is buffering or ready; in the ended and idle
        // states the play button shows even while playWhenReady is still true.
        boolean playing = mPlayer != null && mPlayer.getPlayWhenReady()
                && mPlayer.getPlaybackState() != Player.STATE_ENDED && mPlayer.getPlaybackState() != Player.STATE_IDLE;
        mPlayButton.setVisibility(playing ? GONE : VISIBLE);
        mPauseButton.setVisibility(playing ? VISIBLE : GONE);
        updateProgress();
    }

    private void updateProgress() {
        // Removing the pending tick first keeps at most one tick queued, however often
        // updateProgress is called.
        removeCallbacks(mUpdateProgressAction);
        if (mPlayer == null) {
            return;
        }
        long duration = mPlayer.getDuration();
        long position = mPlayer.getCurrentPosition();
        // An unknown duration, as before the media is prepared, shows as 00:00.
        if (duration == C.TIME_UNSET) {
            duration = 0;
        }
        mDurationView.setText(formatTime(duration));
        if (!mScrubbing) {
            mPositionView.setText(formatTime(position));
            mTimeBar.setDuration(duration);
            mTimeBar.setPosition(position);
            mTimeBar.setBufferedPosition(mPlayer.getBufferedPosition());
        }
        int state = mPlayer.getPlaybackState();
        // Once the callback has handled the end of the track, the polling stops
        if (state == Player.STATE_ENDED && mLoadMoreData && mLoadMoreCallBack != null && mLoadMoreCallBack.onLoadData()) {
            return;
        }
        // A false return from onLoadData keeps polling, so the callback is asked again each second
        // while the track stays ended; the idle state stops polling until updateAll runs again.
        if (state != Player.STATE_IDLE && isAttachedToWindow()) {
            postDelayed(mUpdateProgressAction, PROGRESS_UPDATE_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the polling that onDetachedFromWindow cancelled; isAttachedToWindow is already
        // true here, so the tick is re-posted.
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mUpdateProgressAction);
    }

    private static String formatTime(long timeMs) {
        // Example: 125300 ms gives 125 s, shown as 02:05. Negative values show 00:00, and minutes
        // are not wrapped into hours.
        long totalSeconds = Math.max(0, timeMs) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public interface PlayChangeListener {
        void onPlayNext(int position);

        void onPlayLast(int position);

        void onSpeedChanged(float speed);

        void onWantPlayLock();
    }

    public interface OnLoadMoreData {
        boolean onLoadData();
    }
}
