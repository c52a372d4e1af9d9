/*
 * Contract for search-screen data: recommended cities, price info for a city and scene, and
 * keyword search, with listeners nested in ISearchModelImpl.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface ISearchModel {
    void loadRecomList(Activity activity, ISearchModelImpl.OnLoadRecomListListener onLoadRecomListListener);
    void loadPriceInfo(Activity activity, String cityId, int sceneId,ISearchModelImpl.OnLoadPriceInfoListener onLoadPriceInfoListener);
    void loadsearch(Activity activity, String keyword, int type, int currentCityId,ISearchModelImpl.onLoadSerarchListener onloadSearchListener);
}
