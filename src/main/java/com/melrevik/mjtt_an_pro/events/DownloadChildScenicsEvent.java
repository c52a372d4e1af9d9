/*
 * Immutable holder of a single scenic id string, set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class DownloadChildScenicsEvent {
    public final String mScenicId;

    public DownloadChildScenicsEvent(String scenicId) {
        mScenicId = scenicId;
    }
}
