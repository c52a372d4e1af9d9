/*
 * Holds a final id string and a final boolean, and declares the public string constant REFRESH.
 */
package com.melrevik.mjtt_an_pro.events;

public class DeleteDownloadEvent {

    public static final String REFRESH = "refresh";
    public final String mCityOrScenicId;
    public final boolean mFromPayResult;

    /**
     * The cityName argument is stored as mCityOrScenicId and fromOfflineMapResult as
     * mFromPayResult.
     */
    public DeleteDownloadEvent(String cityName, boolean fromOfflineMapResult) {
        mCityOrScenicId = cityName;
        mFromPayResult = fromOfflineMapResult;
    }
}
