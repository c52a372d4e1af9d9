/*
 * Immutable pair of a deleted flag and a city id string, fixed at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class RefreshDownloadPageEvent {
    public final boolean mIsDeleted;
    public final String mCityId;

    public RefreshDownloadPageEvent(boolean isDeleted, String cityId) {
        mIsDeleted = isDeleted;
        mCityId = cityId;
    }
}
