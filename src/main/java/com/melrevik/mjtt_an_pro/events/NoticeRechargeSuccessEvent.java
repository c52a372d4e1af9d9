/*
 * Immutable holder of a single success flag, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class NoticeRechargeSuccessEvent {
    public final boolean mSuccess;

    public NoticeRechargeSuccessEvent(boolean success) {
        mSuccess = success;
    }
}
