package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import java.util.Map;

/**
 * @desc: 景点tab的Presenter
 */

public interface IScenicSpotPresenter {

    /**
     * 加载当前城市的景点列表和动画故事图片地址
     * @param activity
     * @param params
     * @param cityId
     * @param isCall
     */
    void onLoadScenicSpotList(Activity activity, Map<String, Object> params, int cityId, boolean isCall);

    /**
     * 获取天气实况信息
     * @param activity
     * @param cityCode
     */
    void loadWeatherInfo(Activity activity, String cityCode);

    /**
     * 获取价格信息
     * @param activity
     * @param userId
     */
    void loadPriceInfo(Activity activity, String userId, int scenicId, boolean noticeInvalid);

    /**
     * 加载城市信息和景点列表
     * @param activity
     * @param cityId
     * @param params
     */
    void loadCityAndSceneList(Activity activity, int cityId, Map<String, Object> params, boolean fromHomeLocation);

    /**
     * 显示缓存中的城市信息和景点列表
     * @param cityId
     */
    void showLocationCacheCityInfo(int cityId);

    /**
     * 显示该城市内缓存的景点信息
     * @param cityId
     */
    void showLocationCacheScenicInfo(int cityId);
}
