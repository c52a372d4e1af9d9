/*
 * Declares loading a city's downloaded scenic spots and guide from the local database, reported
 * through a listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.response.CityResponse;

public interface IDownloadScenicModel {
    void selectFromDb(Activity activity, CityResponse response, IDownloadScenicModelImpl.OnSelectScenicListener onSelectScenicListener);
}
