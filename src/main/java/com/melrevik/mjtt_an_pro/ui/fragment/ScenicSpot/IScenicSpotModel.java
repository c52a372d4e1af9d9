/*
 * Contract for the scenic screen's data loaders, each taking an Activity and reporting through one
 * of the listener interfaces nested in IScenicSpotModelImpl. The cartoon loader reuses the scenic
 * list listener. cityId is an int everywhere except loadPriceInfo, which takes it as a String.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;

import java.util.Map;

public interface IScenicSpotModel {

    // 加载互动的详情界面数据
    void onLoadScenicCartoon(Activity activity, int cityId, IScenicSpotModelImpl.onLoadScenicSpotListListener listener);

    // 加载景点列表数据
    void onLoadScenicSpotList(Activity activity,
                              Map<String, Object> params, int cityId, boolean isLoadMore,
                              IScenicSpotModelImpl.onLoadScenicSpotListListener listener);

    // 加载天气信息
    void onLoadWeather(Activity activity,String cityName, IScenicSpotModelImpl.onLoadWeatherListener listener);

    // 获取城市的价格详情信息
    void loadPriceInfo(Activity activity,String cityId,int sceneId,IScenicSpotModelImpl.OnLoadPriceInfoListener listener);

    // 获取城市信息
    void loadCityInfo(Activity activity, int cityId, IScenicSpotModelImpl.OnLoadCityInfoListener listener);

}
