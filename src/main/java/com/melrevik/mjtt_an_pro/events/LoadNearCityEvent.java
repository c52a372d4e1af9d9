/*
 * Immutable pair of boolean flags, mLoadNearCity and mRefresh, fixed when the object is built.
 */
package com.melrevik.mjtt_an_pro.events;

public class LoadNearCityEvent {
    public final boolean mLoadNearCity;
    public final boolean mRefresh;

    public LoadNearCityEvent(boolean loadNearCity, boolean refresh) {
        mLoadNearCity = loadNearCity;
        mRefresh = refresh;
    }
}
