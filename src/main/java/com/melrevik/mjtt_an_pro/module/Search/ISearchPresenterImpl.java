/*
 * Connects the search view to ISearchModelImpl: each method wraps the view in an anonymous
 * listener and hands it to the model, which calls back asynchronously. Progress is shown before
 * the request and hidden on both outcomes for recommended cities, price info and search
 * recommendations; the keyword search shows no progress at all.
 */
package com.melrevik.mjtt_an_pro.module.Search;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.CityEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.module.fragment.NewRadioStationFragment.ISearchPresenter;

public class ISearchPresenterImpl implements ISearchPresenter {

    private ISearchModel mISearchModel;
    private ISearchView mISearchView;

    public ISearchPresenterImpl(ISearchView view) {
        this.mISearchView = view;
        // The model is created here rather than passed in, so every presenter uses the
        // network-backed implementation.
        this.mISearchModel = new ISearchModelImpl();
    }

    @Override
    public void loadHotRecomdList(Activity activity) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadRecomListListener listener = new ISearchModelImpl.OnLoadRecomListListener() {

            @Override
            public void onSuccess(CityEntity returnBean) {
                mISearchView.hideProgress();
                // Only the results list of the CityEntity reaches the view.
                mISearchView.onLoadBannerListSuccess(returnBean.getResults());
            }

            @Override
            public void onFailure(String message) {
                // The failure message is not passed on: the view only sees the progress hidden,
                // with no error callback.
                mISearchView.hideProgress();
            }
        };
        mISearchModel.loadRecomList(activity, listener);
    }

    @Override
    public void loadPriceInfo(Activity activity, String city_id, int scene_id) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadPriceInfoListener listener = new ISearchModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity returnBean) {
                mISearchView.hideProgress();
                mISearchView.loadPriceInfoSuccess(returnBean);
            }

            @Override
            public void onFail(String channel) {
                mISearchView.hideProgress();
                mISearchView.loadPriceInfoFail(channel);
            }
        };
        mISearchModel.loadPriceInfo(activity, city_id, scene_id, listener);
    }

    @Override
    public void loadSearchLIst(Activity activity, String contnet, int type, int city_id) {
        // No progress indicator is shown; results and errors go straight to onLoadSearchResult and
        // onFailure.
        ISearchModelImpl.onLoadSerarchListener listener = new ISearchModelImpl.onLoadSerarchListener() {
            @Override
            public void onSuccess(SearchEntity searchEntity) {
                mISearchView.onLoadSearchResult(searchEntity);
            }

            @Override
            public void onFailure(String error) {
                mISearchView.onFailure(error);
            }
        };
        mISearchModel.loadsearch(activity, contnet, type, city_id, listener);
    }

    @Override
    public void getSearchRecs(Activity activity, String city) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadSearchRecsListener listener = new ISearchModelImpl.OnLoadSearchRecsListener() {

            @Override
            public void onSuccess(SearchRecs searchRecs) {
                mISearchView.hideProgress();
                mISearchView.getSearchRecsSuccess(searchRecs);
            }

            @Override
            public void onFail(String s) {
                mISearchView.hideProgress();
                mISearchView.getSearchRecsFail(s);
            }
        };
        mISearchModel.getSearchRecs(activity, city, listener);
    }
}
