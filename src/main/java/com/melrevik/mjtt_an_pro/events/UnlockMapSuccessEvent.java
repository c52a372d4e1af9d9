/*
 * Carries whether a map unlock succeeded, as an immutable event payload.
 */
package com.melrevik.mjtt_an_pro.events;

public class UnlockMapSuccessEvent {

    public final boolean mSuccess;


    public UnlockMapSuccessEvent(boolean isSuccess) {
        mSuccess = isSuccess;
    }
}
