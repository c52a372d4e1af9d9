/*
 * Carries download progress to the main thread. sendMessage wraps a ProgressBean in a Message
 * tagged with this handler's code, and handleMessage unpacks it into an onProgress call.
 */
package com.melrevik.mjtt_an_pro.download;

import android.os.Looper;
import android.os.Message;

public abstract class DownloadProgressHandler extends ProgressHandler {
    protected ResponseHandler mHandler;
    /**
     * Message code for download progress. handleMessage ignores any other code.
     */
    private static final int DOWNLOAD_PROGRESS = 1;

    public DownloadProgressHandler() {
        // Bound to the main looper, so queued progress messages are handled on the main thread
        // whichever thread sends them.
        mHandler = new ResponseHandler(this, Looper.getMainLooper());
    }


    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean bean = (ProgressBean) msg.obj;
                onProgress(bean.getBytesRead(), bean.getContentLength(), bean.isDone());
                break;

            default:
                break;
        }
    }
}
