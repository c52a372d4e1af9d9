/*
 * Immutable holder of a single success flag, mIsSuccess, set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class OfflineMapUnlockEvent {
    public final boolean mIsSuccess;

    public OfflineMapUnlockEvent(boolean isSuccess) {
        mIsSuccess = isSuccess;
    }
}
