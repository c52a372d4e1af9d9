/*
 * Immutable holder of a single mNeedLoad flag, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class ReloadUserInfoEvent {
    public final boolean mNeedLoad;

    public ReloadUserInfoEvent(boolean needLoad) {
        mNeedLoad = needLoad;
    }
}
