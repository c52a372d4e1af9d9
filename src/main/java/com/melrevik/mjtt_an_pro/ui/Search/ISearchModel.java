/*
 * Declares the search-screen data requests; each takes the calling Activity and a listener nested
 * in ISearchModelImpl, and reports through that listener instead of returning a value.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import android.app.Activity;

public interface ISearchModel {
    void loadRecomList(Activity activity, ISearchModelImpl.OnLoadRecomListListener listener);

    void loadPriceInfo(Activity activity, String cityId, int sceneId, ISearchModelImpl.OnLoadPriceInfoListener listener);

    void loadsearch(Activity activity, String keyword,int type,int cityid, ISearchModelImpl.onLoadSerarchListener listener);

    void getSearchRecs(Activity activity, String city, ISearchModelImpl.OnLoadSearchRecsListener listener);
}
