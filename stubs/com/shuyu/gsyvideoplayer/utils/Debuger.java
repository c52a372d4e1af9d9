// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the members this app calls; not the library.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.d(TAG, log);
    }
}
