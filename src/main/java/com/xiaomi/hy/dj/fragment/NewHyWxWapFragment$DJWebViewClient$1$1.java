/*
 * A Runnable that DJWebViewClient$1 posts to the UI thread when no activity resolves the payment
 * URL; it reports error code 175 through callbackErrorcode.
 */
package com.xiaomi.hy.dj.fragment;

class NewHyWxWapFragment$DJWebViewClient$1$1 implements Runnable {
    final NewHyWxWapFragment$DJWebViewClient$1 parent;

    NewHyWxWapFragment$DJWebViewClient$1$1(NewHyWxWapFragment$DJWebViewClient$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.webViewClient.fragment.callbackErrorcode(175);
    }
}
