/*
 * Measures how fast this app is receiving data. startShowNetSpeed records a byte-count baseline
 * and starts a Timer that calls showNetSpeed every second. Each call divides the bytes received
 * since the last sample by the time passed and posts the result to the Handler. Sampling continues
 * until stopShowNetSpeed cancels the Timer.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Samples the app's download speed once a second and sends it to the handler as message 100,
 * obj = speed in KB/s as text.
 */
public class NetWorkSpeedUtils {

    private final Context context;
    private final Handler mHandler;
    private Timer timer;
    /**
     * Baseline from the previous sample, written by startShowNetSpeed and then by the Timer
     * thread.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    public NetWorkSpeedUtils(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    public void startShowNetSpeed() {
        // Cancels any running Timer first, so a second start never leaves two samplers posting.
        stopShowNetSpeed();
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showNetSpeed();
            }
        }, 1000, 1000);
    }

    public void stopShowNetSpeed() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private long getTotalRxBytes() {
        // Counts only this app's uid. UNSUPPORTED becomes 0, which makes every speed 0.
        long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    private void showNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // At least 1 ms, so the division is never by zero.
        long elapsed = Math.max(1, nowTimeStamp - lastTimeStamp);
        // bytes per millisecond * 1000 / 1024 = KB per second
        double speed = (nowTotalRxBytes - lastTotalRxBytes) * 1000.0 / elapsed / 1024.0;
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        // showNetSpeed runs on the Timer thread, and the Handler delivers the message on its own
        // Looper. For example, 512,000 bytes in 1000 ms is posted as "500.0".
        Message msg = mHandler.obtainMessage();
        msg.what = 100;
        msg.obj = String.valueOf(speed);
        mHandler.sendMessage(msg);
    }
}
