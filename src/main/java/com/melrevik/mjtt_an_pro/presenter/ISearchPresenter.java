/*
 * Contract for the search screen: hot recommendations, a price lookup and paged keyword search.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface ISearchPresenter {

    void loadHotRecomdList(Activity activity);

    void loadPriceInfo(Activity activity, String scenic_id, int rawType);

    void loadSearchLIst(Activity activity, String keywords, int type, int page);
}
