/*
 * Registers one broadcast receiver for screen-on, screen-off and user-present broadcasts, and
 * forwards each of them to the listener given to begin. begin must come first: it stores the
 * listener, registers the receiver and reports the current interactive state at once.
 * unregisterListener undoes the registration.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Reports screen on, screen off and unlock (user present) to a listener.
 */
public class ScreenListener {

    private final Context mContext;
    private final ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private ScreenStateListener mScreenStateListener;
    /**
     * Guards unregisterListener, because unregistering a receiver that is not registered throws
     * IllegalArgumentException; a second call, or a call before begin, is therefore ignored.
     */
    private boolean registered;

    public ScreenListener(Context context) {
        mContext = context;
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (mScreenStateListener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    }

    // Starts listening and reports the current screen state once
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
        registered = true;
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is treated as screen on, so the listener always gets one state
        // call before any broadcast arrives.
        if (manager == null || manager.isInteractive()) {
            mScreenStateListener.onScreenOn();
        } else {
            mScreenStateListener.onScreenOff();
        }
    }

    public void unregisterListener() {
        if (registered) {
            mContext.unregisterReceiver(mScreenReceiver);
            registered = false;
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
