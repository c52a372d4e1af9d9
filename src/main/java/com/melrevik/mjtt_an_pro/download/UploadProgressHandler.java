/*
 * Same flow as the download handler, but tagged with the upload code: progress beans are queued on
 * the main looper and turned into onProgress calls there.
 */
package com.melrevik.mjtt_an_pro.download;

import android.os.Looper;
import android.os.Message;

public abstract class UploadProgressHandler extends ProgressHandler {
    protected ResponseHandler mHandler;

    /**
     * Message code for upload progress. It is 0 where the download handler uses 1, and other codes
     * are ignored.
     */
    private static final int UPLOAD_PROGRESS = 0;

    public UploadProgressHandler() {
        mHandler = new ResponseHandler(this, Looper.getMainLooper());
    }

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case UPLOAD_PROGRESS:
                ProgressBean bean = (ProgressBean) msg.obj;
                onProgress(bean.getBytesRead(), bean.getContentLength(), bean.isDone());
                break;
            default:
                break;
        }
    }
}
