/*
 * Drives a child scenic view from a model it creates, wrapping each model call in an anonymous
 * listener that turns results into view calls. The list and price loaders show progress before the
 * request and hide it on both outcomes. The city loader does not touch progress, and the download
 * loader hides progress on both outcomes without showing it first. List results from both list
 * loaders go through the same non-empty check.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.entity.PriceInfoEntity;
import com.melrevik.mjtt_an_pro.model.IChildScenicModel;
import com.melrevik.mjtt_an_pro.model.IChildScenicModelImpl;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.view.IChildScenicView;

import java.util.List;
import java.util.Map;

public class IChildScenicPresenterImpl implements IChildScenicPresenter {

    private IChildScenicView mIChildScenicView;
    private IChildScenicModel mIChildScenicModel;


    public IChildScenicPresenterImpl(IChildScenicView iChildScenicView) {
        this.mIChildScenicView = iChildScenicView;
        this.mIChildScenicModel = new IChildScenicModelImpl();
    }

    @Override
    public void loadChildScenicList(Activity context, String url, Map<String,Object> params) {
        mIChildScenicView.showProgress();
        IChildScenicModelImpl.OnLoadChildScenicListener listener = new IChildScenicModelImpl.OnLoadChildScenicListener() {
            @Override
            public void onSuccess(List<ChildScenicSpotResponse> entity) {
                mIChildScenicView.hideProgress();
                // A null list and an empty list both route to empty(), so loadChildScenicList only
                // ever receives at least one item.
                if (entity != null && !entity.isEmpty()) {
                    mIChildScenicView.loadChildScenicList(entity);
                } else {
                    mIChildScenicView.empty();
                }
            }

            @Override
            public void onFailure(String error, boolean result) {
                mIChildScenicView.hideProgress();
                // The error text and the boolean from the model are passed through unchanged;
                // their meaning is set by the model.
                mIChildScenicView.showErrorMessage(error, result);
            }
        };

        mIChildScenicModel.onLoadChildScenicList(context,url, params,listener);
    }


    /**
     * 加载价格详情
     *
     * @param context
     */
    @Override
    public void loadPriceInfo(Activity context, String url,int goodsId) {
        // Progress is shown here and hidden in both listener paths before the price result or
        // error reaches the view.
        mIChildScenicView.showProgress();

        IChildScenicModelImpl.OnLoadPriceInfoListener listener = new IChildScenicModelImpl.OnLoadPriceInfoListener() {
            @Override
            public void onSuccess(PriceInfoEntity entity) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.loadPriceInfoSuccess(entity);
            }

            @Override
            public void onFail(String error) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.loadPriceInfoFail(error);
            }
        };

        mIChildScenicModel.loadPriceInfo(context,url,goodsId,listener);

    }

    @Override
    public void loadCityInfo(Activity context, String url) {
        // No progress indicator is shown or hidden for the city request.
        IChildScenicModelImpl.OnLoadCityInfoListener listener = new IChildScenicModelImpl.OnLoadCityInfoListener() {
            @Override
            public void onSuccess(CityResponse response) {
                mIChildScenicView.loadCityInfoSuccess(response);
            }

            @Override
            public void onFail(String error) {
                mIChildScenicView.loadCityInfoFail(error);
            }
        };
        mIChildScenicModel.loadCityInfo(context, url, listener);
    }

    @Override
    public void loadDownloadList(Activity activity, String id) {
        // Reuses the child scenic listener type, so download results land in the same view methods
        // as loadChildScenicList, with the same null-or-empty rule.
        mIChildScenicModel.loadDownloadList(activity, id, new IChildScenicModelImpl.OnLoadChildScenicListener() {
            @Override
            public void onSuccess(List<ChildScenicSpotResponse> entity) {
                // Progress is hidden here although this method does not show it first.
                mIChildScenicView.hideProgress();
                if (entity != null && !entity.isEmpty()) {
                    mIChildScenicView.loadChildScenicList(entity);
                } else {
                    mIChildScenicView.empty();
                }
            }

            @Override
            public void onFailure(String error, boolean result) {
                mIChildScenicView.hideProgress();
                mIChildScenicView.showErrorMessage(error, result);
            }
        });
    }
}
