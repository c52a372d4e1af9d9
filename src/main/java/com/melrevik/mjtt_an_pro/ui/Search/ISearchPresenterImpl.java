/*
 * Connects ISearchView to ISearchModelImpl. Each presenter method builds an anonymous listener,
 * starts the matching model request and turns the listener's outcome into view calls. Three of the
 * four requests wrap the work in showProgress and hideProgress, calling hideProgress first in both
 * the success and the failure callback. The offline check runs the failure callback synchronously,
 * so the indicator can be shown and hidden before the method returns.
 */
package com.melrevik.mjtt_an_pro.ui.Search;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.CityEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment.ISearchPresenter;

public class ISearchPresenterImpl implements ISearchPresenter {
    /**
     * The view is kept for the presenter's lifetime and is called from the listeners whenever a
     * reply arrives.
     */
    private ISearchView mISearchView;
    private ISearchModel mISearchModel;

    public ISearchPresenterImpl(ISearchView mISearchView) {
        this.mISearchView = mISearchView;
        // Each presenter builds its own model instance. The model has no fields, so presenters
        // share nothing through it.
        this.mISearchModel = new ISearchModelImpl();
    }

    @Override
    public void loadHotRecomdList(Activity activity) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadRecomListListener listener = new ISearchModelImpl.OnLoadRecomListListener() {
            @Override
            public void onSuccess(CityEntity entity) {
                mISearchView.hideProgress();
                // Only the results list from the CityEntity is passed on, so the view's banner
                // callback receives the recommended cities.
                mISearchView.onLoadBannerListSuccess(entity.getResults());
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the progress indicator is hidden; the message is not handed to
                // the view.
                mISearchView.hideProgress();

            }
        };
        mISearchModel.loadRecomList(activity, listener);
    }

    @Override
    public void loadPriceInfo(Activity activity, String cityId, int sceneid) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadPriceInfoListener listener = new ISearchModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity entity) {
                mISearchView.hideProgress();
                mISearchView.loadPriceInfoSuccess(entity);
            }

            @Override
            public void onFail(String message) {
                mISearchView.hideProgress();
                mISearchView.loadPriceInfoFail(message);
            }
        };
        mISearchModel.loadPriceInfo(activity, cityId, sceneid, listener);
    }

    /**
     * This request shows no progress indicator. Failures go to the view's general onFailure
     * instead of a request-specific method.
     */
    @Override
    public void loadSearchLIst(Activity activity, String keyword, int type, int cityid) {
        ISearchModelImpl.onLoadSerarchListener listener = new ISearchModelImpl.onLoadSerarchListener() {
            @Override
            public void onSuccess(SearchEntity entity) {
                mISearchView.onLoadSearchResult(entity);
            }

            @Override
            public void onFailure(String message) {
                mISearchView.onFailure(message);
            }
        };
        mISearchModel.loadsearch(activity, keyword, type,cityid, listener);
    }

    @Override
    public void getSearchRecs(Activity activity, String city) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadSearchRecsListener listener = new ISearchModelImpl.OnLoadSearchRecsListener() {
            @Override
            public void onSuccess(SearchRecs entity) {
                mISearchView.hideProgress();
                mISearchView.getSearchRecsSuccess(entity);
            }

            @Override
            public void onFail(String message) {
                mISearchView.hideProgress();
                mISearchView.getSearchRecsFail(message);
            }
        };
        mISearchModel.getSearchRecs(activity, city, listener);
    }
}
