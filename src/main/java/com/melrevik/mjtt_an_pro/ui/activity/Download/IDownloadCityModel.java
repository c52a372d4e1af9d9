/*
 * Contract for loading the user's downloaded cities, reporting the result to an
 * OnDownloadCityListener.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

/**
 * 描述：在IModel接口中规定数据操作方法
 */

public interface IDownloadCityModel {

    void onDownloadCity(Activity activity, IDownloadCityModelImpl.OnDownloadCityListener onDownloadCityListener);
}
