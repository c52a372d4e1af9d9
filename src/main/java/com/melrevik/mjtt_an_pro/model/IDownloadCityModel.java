/*
 * Declares loading an activity's downloaded cities, reported through a listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IDownloadCityModel {
    void onDownloadCity(Activity activity, IDownloadCityModelImpl.OnDownloadCityListener onDownloadCityListener);
}
