/*
 * Immutable pair of booleans, a success flag and an mNeedDialog flag, fixed at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class UnlockBrochureResultEvent {
    public final boolean mSuccess;

    public final boolean mNeedDialog;

    public UnlockBrochureResultEvent(boolean success, boolean needDialog) {
        mSuccess = success;
        mNeedDialog = needDialog;
    }
}
