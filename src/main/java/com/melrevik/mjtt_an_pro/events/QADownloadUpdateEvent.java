/*
 * Immutable holder of a single mRefreshView flag, set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class QADownloadUpdateEvent {
    public final boolean mRefreshView;

    public QADownloadUpdateEvent(boolean refreshView) {
        mRefreshView = refreshView;
    }
}
