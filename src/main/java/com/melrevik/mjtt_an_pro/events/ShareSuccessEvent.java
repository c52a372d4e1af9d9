/*
 * Immutable holder of a single mNeedUpload flag, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class ShareSuccessEvent {
    public final boolean mNeedUpload;

    public ShareSuccessEvent(boolean needUpload) {
        mNeedUpload = needUpload;
    }
}
