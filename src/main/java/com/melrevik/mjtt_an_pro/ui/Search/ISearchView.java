/*
 * Callbacks the search presenter uses to drive the screen: a shared progress pair, then success
 * and failure hooks for each request, with the general onFailure serving the keyword search.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

public interface ISearchView {
    void showProgress();

    void hideProgress();

    void onLoadBannerListSuccess(List<CityResponse> list);

    void loadPriceInfoSuccess(PriceInfoEntity entity);

    void loadPriceInfoFail(String message);

    void onFailure(String message);

    void onLoadSearchResult(SearchEntity entity);

    void getSearchRecsSuccess(SearchRecs entity);

    void getSearchRecsFail(String message);

}
