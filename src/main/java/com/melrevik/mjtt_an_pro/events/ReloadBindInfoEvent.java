/*
 * Immutable holder of a single mNeedLoad flag, set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class ReloadBindInfoEvent {
    public final boolean mNeedLoad;

    public ReloadBindInfoEvent(boolean needLoad) {
        mNeedLoad = needLoad;
    }
}
