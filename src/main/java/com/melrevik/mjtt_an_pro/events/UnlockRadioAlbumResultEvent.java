/*
 * Immutable result of a radio album unlock, with success and whether a dialog is needed.
 */
package com.melrevik.mjtt_an_pro.events;

public class UnlockRadioAlbumResultEvent {
    public final boolean mSuccess;
    public final boolean mNeedDialog;

    public UnlockRadioAlbumResultEvent(boolean isSuccess,boolean needDialog) {
        mSuccess = isSuccess;
        mNeedDialog = needDialog;
    }
}
