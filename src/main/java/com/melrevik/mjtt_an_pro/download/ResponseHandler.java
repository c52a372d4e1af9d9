package com.melrevik.mjtt_an_pro.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler on the given looper that passes every message on to its ProgressHandler.
 */
public class ResponseHandler extends Handler {

    private final ProgressHandler mProgressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        mProgressHandler = progressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        mProgressHandler.handleMessage(msg);
    }
}
