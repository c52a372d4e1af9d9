/*
 * Connects the search view to a model it creates itself: each method starts one model request and
 * maps its callback onto a view method.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.CityEntity;
import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.model.ISearchModel;
import com.melrevik.mjtt_an_pro.model.ISearchModelImpl;
import com.melrevik.mjtt_an_pro.view.ISearchView;

public class ISearchPresenterImpl implements ISearchPresenter{

    private ISearchModel mISearchModel;
    private ISearchView mISearchView;

    public ISearchPresenterImpl(ISearchView iSearchView) {
        this.mISearchView = iSearchView;
        this.mISearchModel = new ISearchModelImpl();
    }

    /**
     * Shows progress, then on success hands only the results list inside the CityEntity to
     * onLoadBannerListSuccess. On failure the message is dropped and only progress is hidden.
     */
    @Override
    public void loadHotRecomdList(Activity activity) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadRecomListListener recomListListener = new ISearchModelImpl.OnLoadRecomListListener() {
            @Override
            public void onSuccess(CityEntity responseList) {
                mISearchView.hideProgress();
                mISearchView.onLoadBannerListSuccess(responseList.getResults());
            }

            @Override
            public void onFailure(String msg) {
                mISearchView.hideProgress();
            }
        };
        mISearchModel.loadRecomList(activity, recomListListener);
    }

    /**
     * Progress is shown before the request and hidden on both outcomes; the entity or message goes
     * to the matching view method.
     */
    @Override
    public void loadPriceInfo(Activity activity, String userId, int scenicId) {
        mISearchView.showProgress();
        ISearchModelImpl.OnLoadPriceInfoListener loadPriceInfoListener = new ISearchModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity entity) {
                mISearchView.hideProgress();
                mISearchView.loadPriceInfoSuccess(entity);
            }

            @Override
            public void onFail(String msg) {
                mISearchView.hideProgress();
                mISearchView.loadPriceInfoFail(msg);
            }
        };
        mISearchModel.loadPriceInfo(activity, userId, scenicId, loadPriceInfoListener);
    }

    /**
     * Runs without a progress indicator, and keywords, type and page reach the model unchanged.
     * The whole SearchEntity or the failure message is passed to the view, so paging is left to
     * the caller.
     */
    @Override
    public void loadSearchLIst(Activity activity, String keywords, int type, int page) {
        ISearchModelImpl.onLoadSerarchListener listener = new ISearchModelImpl.onLoadSerarchListener() {
            @Override
            public void onSuccess(SearchEntity searchEntity) {
                mISearchView.onLoadSearchResult(searchEntity);
            }

            @Override
            public void onFailure(String msg) {
                mISearchView.onFailure(msg);
            }
        };
        mISearchModel.loadsearch(activity, keywords, type, page, listener);
    }
}
