/*
 * Contract for the search data layer: each method takes an Activity for connectivity checks and
 * resources, and answers through a listener declared in ISearchModelImpl.
 */
package com.melrevik.mjtt_an_pro.module.Search;

import android.app.Activity;

public interface ISearchModel {
    void loadRecomList(Activity activity, ISearchModelImpl.OnLoadRecomListListener listener);

    void loadPriceInfo(Activity activity, String city_id, int scene_id, ISearchModelImpl.OnLoadPriceInfoListener listener);

    void loadsearch(Activity activity, String contnet, int type, int city_id, ISearchModelImpl.onLoadSerarchListener listener);


    void getSearchRecs(Activity activity, String city, ISearchModelImpl.OnLoadSearchRecsListener listener);
}
