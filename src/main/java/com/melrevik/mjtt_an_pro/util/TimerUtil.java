package com.melrevik.mjtt_an_pro.util;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.UploadPlayPeriodEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时器
 */

public class TimerUtil {
    private static TimerUtil mTimerUtil;
    private static Timer mTimer;
    private TimerTask mTimerTask;
    private static int mCount;

    /**
     * A new instance is built only while mTimer is null, so after stopTimer the next call creates
     * a fresh Timer. A cancelled Timer cannot schedule again.
     */
    public static TimerUtil newInstance() {
        if (mTimer == null) {
            mTimerUtil = new TimerUtil();
        }
        return mTimerUtil;
    }

    private TimerUtil() {
        mTimer = new Timer();
    }

    public void startTimer() {
        // Ticks once a second from 0. After 60 ticks while logged in it posts the elapsed seconds
        // and resets, or stops if playback has ended. Ticks while logged out reset the count
        // and never post.
        if (mTimerTask == null) {
            mCount = 0;
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mCount++;
                    //登录并且开始计时   才每隔60s发
                    if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        if (mCount == 60) {
                            if (BaseApplication.getInstance().ismOldPlayStatus()) {
                                EventBus.getDefault().post(new UploadPlayPeriodEvent(mCount));
                                mCount = 0;
                            } else {
                                stopTimer();
                            }
                        }
                    } else {
                        mCount = 0;
                    }
                }
            };
            // Runs only when the task was just created. Scheduling the same TimerTask twice throws
            // IllegalStateException.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Cancels both and nulls them. Callers must get a new instance from newInstance before
     * starting again.
     */
    public void stopTimer() {
        if (mTimerTask != null && mTimer != null) {
            mTimer.cancel();
            mTimerTask.cancel();
            mTimerTask = null;
            mTimer = null;
        }
    }

    public int getCount() {
        return mCount;
    }

}
