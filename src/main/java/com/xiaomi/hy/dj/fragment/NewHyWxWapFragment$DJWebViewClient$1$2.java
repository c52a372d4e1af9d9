/*
 * A Runnable that DJWebViewClient$1 posts to the UI thread when building or launching the payment
 * URL intent throws; it reports error code 175.
 */
package com.xiaomi.hy.dj.fragment;

class NewHyWxWapFragment$DJWebViewClient$1$2 implements Runnable {
    final NewHyWxWapFragment$DJWebViewClient$1 parent;

    NewHyWxWapFragment$DJWebViewClient$1$2(NewHyWxWapFragment$DJWebViewClient$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.webViewClient.fragment.callbackErrorcode(175);
    }
}
