/*
 * Immutable pair of a refresh flag and a long progress value, both set in the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class QADownloadProgressEvent {
    public final boolean mRefreshView;
    public final long mProgress;

    public QADownloadProgressEvent(boolean mRefreshView, long mProgress) {
        this.mRefreshView = mRefreshView;
        this.mProgress = mProgress;
    }
}
