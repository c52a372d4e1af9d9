/*
 * Immutable holder of a single success flag, mIsSuccess, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class RefreshAISearchPageEvent {
    public final boolean mIsSuccess;
    public RefreshAISearchPageEvent(boolean mIsSuccess){
        this.mIsSuccess = mIsSuccess;
    }
}
