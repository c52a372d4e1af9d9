/*
 * Immutable holder of a single boolean flag, mNeedLoad, set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class LoadPrivateMsgEvent {
    public final boolean mNeedLoad;

    public LoadPrivateMsgEvent(boolean needLoad) {
        mNeedLoad = needLoad;
    }
}
