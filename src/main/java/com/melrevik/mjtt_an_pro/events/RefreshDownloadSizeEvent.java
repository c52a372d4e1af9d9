/*
 * Immutable holder of one int download size, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class RefreshDownloadSizeEvent {
    public final int mDownloadSize;

    public RefreshDownloadSizeEvent(int downloadSize) {
        mDownloadSize = downloadSize;
    }
}
