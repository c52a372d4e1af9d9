/*
 * A Runnable that DJWebViewClient$1 posts to the UI thread when its wait on the fragment's lock is
 * interrupted; it logs that payment failed and reports error code 175.
 */
package com.xiaomi.hy.dj.fragment;

import android.util.Log;

class NewHyWxWapFragment$DJWebViewClient$1$3 implements Runnable {
    final NewHyWxWapFragment$DJWebViewClient$1 parent;

    NewHyWxWapFragment$DJWebViewClient$1$3(NewHyWxWapFragment$DJWebViewClient$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Log.e("NewHyWxWapFragment", "run: 支付已经失败");
        this.parent.webViewClient.fragment.callbackErrorcode(175);
    }
}
