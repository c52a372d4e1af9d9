// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the members this app calls; not the library.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Holds the one MediaPlayer and the player view that shows it. */
public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private MediaPlayer mMediaPlayer;
    private GSYBaseVideoPlayer mListener;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mMediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /** Leaves full screen: removes the full-screen player from the activity's content, if there is one. */
    public static boolean backFromWindowFull(Context context) {
        // Unlike the library, which also restores the system bars and screen orientation on
        // leaving full screen, this only removes the view and hands playback back to the original
        // player.
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        content.removeView(full);
        GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) full;
        GSYBaseVideoPlayer origin = player.getOriginPlayer();
        if (origin != null) {
            instance().setListener(origin);
        }
        return true;
    }

    public GSYBaseVideoPlayer getListener() {
        return mListener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        mListener = listener;
        if (mMediaPlayer != null && listener != null) {
            mMediaPlayer.setSurface(listener.getSurface());
        }
    }

    public MediaPlayer getPlayer() {
        return mMediaPlayer;
    }

    /** Starts preparing url for listener; the outcome comes back to listener's onPrepared / onAutoCompletion / onError. */
    public void prepare(String url, final GSYBaseVideoPlayer listener) {
        releaseMediaPlayer();
        mListener = listener;
        // Playback here goes through the platform MediaPlayer, whereas the library plays through
        // an IJK player core by default.
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mListener != null && mp == mMediaPlayer) {
                    mListener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mListener != null && mp == mMediaPlayer) {
                    mListener.onAutoCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mListener != null && mp == mMediaPlayer) {
                    mListener.onError(what, extra);
                }
                return true;
            }
        });
        try {
            player.setDataSource(url);
            if (listener.getSurface() != null) {
                player.setSurface(listener.getSurface());
            }
            setNeedMute(mNeedMute);
            player.prepareAsync();
        } catch (Exception e) {
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mListener = null;
    }
}
