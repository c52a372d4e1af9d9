/*
 * Immutable result holder with a success flag, an error message and an mNeedDialog flag, each
 * assigned once in the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class CityRouteUnlockResultEvent {
    public final boolean mResultSuccess;
    public final String mErrorMsg;
    public final boolean mNeedDialog;

    public CityRouteUnlockResultEvent(boolean result, String errorMsg, boolean needDialog) {
        mResultSuccess = result;
        mErrorMsg = errorMsg;
        mNeedDialog = needDialog;
    }
}
