/*
 * Tells subscribers whether listening history needs to be uploaded.
 */
package com.melrevik.mjtt_an_pro.events;

public class UploadListenerHistoryEvent {
    public final boolean mNeedUpload;

    public UploadListenerHistoryEvent(boolean isNeedUpload) {
        mNeedUpload = isNeedUpload;
    }
}
