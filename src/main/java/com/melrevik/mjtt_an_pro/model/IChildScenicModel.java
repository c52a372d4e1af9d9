/*
 * Contract for child scenic spot data: the spot list for a scene, its locally stored download
 * list, its price info and a city's info, each answered through a listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import java.util.Map;

public interface IChildScenicModel {
    void onLoadChildScenicList(Activity activity, String sceneId, Map<String, Object> map, IChildScenicModelImpl.OnLoadChildScenicListener listener);

    void loadDownloadList(Activity activity, String sceneId, IChildScenicModelImpl.OnLoadChildScenicListener listener);

    void loadPriceInfo(Activity activity, String cityId, int scene_id, IChildScenicModelImpl.OnLoadPriceInfoListener listener);

    void loadCityInfo(Activity activity, String cityId, IChildScenicModelImpl.OnLoadCityInfoListener listener);

}
