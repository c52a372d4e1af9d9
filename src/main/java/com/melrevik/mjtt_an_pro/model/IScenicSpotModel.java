/*
 * Declares four loaders for the scenic-spot screens: weather, spot list, price info and city info.
 * Each one reports asynchronously through a listener interface nested in IScenicSpotModelImpl.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import java.util.Map;

public interface IScenicSpotModel {

    void onLoadWeather(Activity activity, String cityId, IScenicSpotModelImpl.onLoadWeatherListener listener);

    void onLoadScenicSpotList(Activity activity, Map<String, Object> data, int cityId, boolean isNewFlow, IScenicSpotModelImpl.onLoadScenicSpotListListener listener);

    void loadPriceInfo(Activity context, String cityId, int spotId, IScenicSpotModelImpl.OnLoadPriceInfoListener listener);

    void loadCityInfo(Activity context, int cityId, IScenicSpotModelImpl.OnLoadCityInfoListener listener);
}
