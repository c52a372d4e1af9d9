/*
 * Immutable holder of a single mReload flag, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class ReloadAccountInfoEvent {
    public final boolean mReload;

    public ReloadAccountInfoEvent(boolean reload) {
        mReload = reload;
    }
}
