/*
 * Contract for reading one city's downloaded scenic spots and guide, reporting them to an
 * OnSelectScenicListener.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.response.CityResponse;

public interface IDownloadScenicModel {
    void selectFromDb(Activity activity, CityResponse response, IDownloadScenicModelImpl.OnSelectScenicListener onSelectScenicListener);
}
