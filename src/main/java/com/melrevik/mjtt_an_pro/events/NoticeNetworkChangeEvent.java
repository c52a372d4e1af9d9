/*
 * Immutable holder of a single boolean, mShowNotice, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class NoticeNetworkChangeEvent {
    public final boolean mShowNotice;

    public NoticeNetworkChangeEvent(boolean showNotice) {
        mShowNotice = showNotice;
    }
}
