// Stand-in for Banner 1.4 (com.youth.banner): the members this app calls; not the library.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

/** Posts runnables to the main thread. */
public class WeakHandler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public final boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }
}
