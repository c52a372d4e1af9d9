/*
 * A Runnable that opens a payment URL in an external app, then blocks until the fragment's lock is
 * notified, and then hands the order query to the UI thread. Each failure path posts a Runnable
 * that reports error code 175 and then carries on; the query step at the end runs on every path.
 */
package com.xiaomi.hy.dj.fragment;

import android.content.Intent;
import android.net.Uri;

class NewHyWxWapFragment$DJWebViewClient$1 implements Runnable {
    final NewHyWxWapFragment.DJWebViewClient webViewClient;
    final String wxPayUrl;

    NewHyWxWapFragment$DJWebViewClient$1(NewHyWxWapFragment.DJWebViewClient webViewClient, String wxPayUrl) {
        this.webViewClient = webViewClient;
        this.wxPayUrl = wxPayUrl;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.wxPayUrl));
            // resolveActivity returns null when no installed activity handles the URL, and
            // starting the intent anyway would throw, so that case is reported as 175 instead.
            if (intent.resolveActivity(this.webViewClient.fragment.getActivity().getPackageManager()) != null) {
                this.webViewClient.fragment.startActivity(intent);
            } else {
                this.webViewClient.fragment.getActivity().runOnUiThread(new NewHyWxWapFragment$DJWebViewClient$1$1(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.webViewClient.fragment.getActivity().runOnUiThread(new NewHyWxWapFragment$DJWebViewClient$1$2(this));
        }
        // wait() blocks this thread until another thread calls notify on the same lock object, so
        // run() must not execute on the UI thread.
        synchronized(this.webViewClient.fragment.lock) {
            try {
                this.webViewClient.fragment.lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
                this.webViewClient.fragment.getActivity().runOnUiThread(new NewHyWxWapFragment$DJWebViewClient$1$3(this));
            }
        }
        // This runs after a successful launch, after a failed launch and after an interrupted
        // wait, so the order query is always attempted.
        this.webViewClient.fragment.getActivity().runOnUiThread(new NewHyWxWapFragment$DJWebViewClient$1$4(this));
    }
}
