/*
 * Declares the operations a scenic spot screen can request from its presenter. All return void, so
 * results come back through callbacks or a view held by the implementation. onLoadScenicSpotList,
 * onLoadScenicCartoon and loadPriceInfo take the arguments of the IScenicSpotModel methods of
 * those names minus the listener, and loadPriceInfo adds an isWebView flag. Besides these and the
 * other two Activity-taking methods, the remaining sixteen take only plain values or a parameter
 * map.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;

import java.util.Map;

public interface IScenicSpotPresenter {

    // 获取一些基础信息
    void showLocationCacheCityInfo(int cityId);

    /**
     * Takes only a city id, like the method above, with no Activity or callback.
     */
    void showLocationCacheScenicInfo(int cityId);

    // 推荐导览
    void loadTjInfo(int cityId);

    // 每日一问
    void loadQaInfo(int cityId, int page);

    // 每日一问的语音
    void loadQaVoice(int qaId);

    // 加载中间 dialog 信息
    void loadDialogInfo(int cityId, boolean isWifi);

    // 加载天气信息
    void loadWeatherInfo(Activity activity, String cityName);

    // 每日一问支付之后获取信息
    void getQuestionPayInfo(int questionId, String cityId);

    /**
     * Takes the question id as a String, while loadQaVoice takes it as an int.
     */
    void getPayedDialogImg(String qaId);

    // 加载城市和景点列表
    void loadCityAndSceneList(Activity activity, int cityId, Map<String, Object> params,
                              boolean isLoadMore);

    // 加载景点列表数据
    void onLoadScenicSpotList(Activity activity, Map<String, Object> params, int cityId, boolean isLoadMore);

    // 加载互动文章、漫画 界面接口
    void onLoadScenicCartoon(Activity activity, int cityId);

    // 加载城市价格信息
    void loadPriceInfo(Activity activity, String cityId, int sceneId,
                       boolean isWebView);

    // 获取攻略
    void loadCityGuide(int cityId);
    // 获取城市播放信息文章 接口
    void getCityPlayInfo(int cityId);

    // 加载线路音频信息
    void loadRouteAudioInfo(int cityId);

    // 加载线路的价格信息
    void loadRoutePriceInfo(String key);

    // 大语音版界面数据
    void loadBrochureInfo(int cityId, int isSync);

    // 同城推荐
    void loadNearCityInfo(Map<String, Object> params);

    // 获取别名列表
    void loadAliasCityList(int id);

    // 获取邀请活动信息
    void getInvitationActivityInfo(int type);
}
