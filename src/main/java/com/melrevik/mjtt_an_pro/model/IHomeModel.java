/*
 * Contract for the home screen's data layer. Each call starts the work and reports back through a
 * listener type nested in IHomePresenterImpl, not through a return value. Every method returns
 * void, and getPurchasedCity is the one call that takes no listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;
import android.content.Context;

import com.melrevik.mjtt_an_pro.presenter.IHomePresenterImpl;

public interface IHomeModel {

    void checkUnlockCode(Activity context, String code, IHomePresenterImpl.CheckCodeListener checkCodeListener);

    void checkInviteCode(Activity context, String code, IHomePresenterImpl.CheckCodeListener checkCodeListener);

    void loadInviteCode(Activity context, String code, IHomePresenterImpl.LoadCodeListener loadCodeListener);

    /**
     * With no listener, any result from this call must show up through side effects, not through a
     * callback.
     */
    void getPurchasedCity(Activity context);

    void getUserInfo(Activity context, String s, IHomePresenterImpl.LoadUserInfoListener loadUserInfoListener);

    void getWantFreeStatus(Activity context, IHomePresenterImpl.GetWantFreeListener getWantFreeListener);

    void getGoTopStatus(Activity context, IHomePresenterImpl.GetGoTopListener getGoTopListener);

    void loadBanner(Context context, IHomePresenterImpl.LoadBannerListener loadBannerListener);

    void loadVisitHistory(boolean isRefresh, IHomePresenterImpl.LoadVisitHistoryListener loadVisitHistoryListener);

    void loadContinent(IHomePresenterImpl.LoadContinentListener loadContinentListener);

    void loadMainData(IHomePresenterImpl.LoadHomeDataListener loadHomeDataListener);

    /**
     * All four identifiers are strings, the page number included, so callers turn numbers into
     * text before calling.
     */
    void loadHomeRecommends(String userId, String locationCityId, String qaCityId, String page,IHomePresenterImpl.LoadHomeRecommendsListener loadHomeRecommendsListener);

    void loadHomeHots(IHomePresenterImpl.LoadHomeHotsListener listener);

    void getInvitationInfo(Context context, IHomePresenterImpl.GetInvitationListener listener);

    void loadReommendSearch(Context context, String lastId, IHomePresenterImpl.GetRecommendSearchListener listener);
}
