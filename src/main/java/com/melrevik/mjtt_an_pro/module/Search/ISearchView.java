/*
 * Screen callbacks for the search presenter: showProgress and hideProgress bracket loads, and each
 * load has a success method taking parsed data plus, where reported, a failure method taking a
 * message.
 */
package com.melrevik.mjtt_an_pro.module.Search;

import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

public interface ISearchView {
    void onLoadBannerListSuccess(List<CityResponse> returnBeanList);

    void onFailure(String s);

    void onLoadSearchResult(SearchEntity returnBeanList);

    void showProgress();

    void hideProgress();

    void loadPriceInfoSuccess(PriceInfoEntity returnBean);

    void loadPriceInfoFail(String s);

    void getSearchRecsSuccess(SearchRecs returnBean);

    void getSearchRecsFail(String s);
}
