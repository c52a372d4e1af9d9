package com.melrevik.mjtt_an_pro.download;

import android.os.Message;

/**
 * Carries transfer progress from the network thread to onProgress: sendMessage posts a
 * ProgressBean, handleMessage unpacks it on the handler's thread.
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);

    protected abstract void onProgress(long progress, long total, boolean done);
}
