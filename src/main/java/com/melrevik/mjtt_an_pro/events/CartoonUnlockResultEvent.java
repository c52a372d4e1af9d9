/*
 * Immutable value object that bundles a success flag, an error message and a needDialgo flag, all
 * fixed at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class CartoonUnlockResultEvent {
    public final boolean mResultSuccess;
    public final String mErrorMsg;
    public final boolean needDialgo;

    public CartoonUnlockResultEvent(boolean resultSuccess, String errorMsg, boolean needDialgo) {
        mResultSuccess = resultSuccess;
        mErrorMsg = errorMsg;
        this.needDialgo = needDialgo;
    }
}
