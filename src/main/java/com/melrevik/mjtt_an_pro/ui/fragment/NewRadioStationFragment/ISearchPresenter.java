/*
 * Declares four search presenter calls, each given the calling Activity: keyword suggestions,
 * paged results by type, hot recommendations, and price info for a colId.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment;

import android.app.Activity;

public interface ISearchPresenter {
    void loadPriceInfo(Activity mActivity, String colId , int type);

    void getSearchRecs(Activity mActivity, String keyword);

    void loadSearchLIst(Activity mActivity, String keyword ,int type ,int page);

    void loadHotRecomdList(Activity mActivity);
}
