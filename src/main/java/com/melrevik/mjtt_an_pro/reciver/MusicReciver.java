/*
 * Handles a playback-progress broadcast. It reads the track length and the current position from
 * the extras, passes both to every registered listener with status 0, then sends a progress-action
 * broadcast and logs the values.
 */
package com.melrevik.mjtt_an_pro.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public class MusicReciver extends BroadcastReceiver {

    /**
     * The list is static, so registrations outlive any one receiver instance and stay referenced
     * until removed.
     */
    public static ArrayList<playStatuListener> listeners = new ArrayList<playStatuListener>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras returns null for an intent without extras, which would throw here; a missing
        // key reads as 0.
        int max_progress = intent.getExtras().getInt("extra_max_music");
        int current_progress = intent.getExtras().getInt("extra_music_current_position");

        if (listeners.size() > 0) {
            for (playStatuListener listener : listeners) {
                listener.onPlayStatu(0, max_progress, current_progress);
            }
        }
        Intent intent2 = new Intent();
        intent2.setAction("com.mjttpro.MUSIC_PROGRESS_ACTION");
        context.sendBroadcast(intent2);

        Log.e("当前的播放进度", "max = " + max_progress + "currentPosition = " + current_progress);

    }

    public interface playStatuListener {
        public void onPlayStatu(int statu, int max_progress, int current_progress);
    }
}
