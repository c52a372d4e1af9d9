/*
 * Connects an IDownloadCityView to IDownloadCityModelImpl: selectorFromDB starts the model's
 * background load, and the listener maps its UI-thread callbacks onto view calls.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

/**
 * 描述：在实现层将view和model绑在一起
 */

public class IDownloadCityPresenterImpl implements IDownloadCityPrensenter {
    private IDownloadCityView mIDownloadCityView;
    private IDownloadCityModel mIDownloadCityModel;

    public IDownloadCityPresenterImpl(IDownloadCityView iDownloadCityView) {
        this.mIDownloadCityView = iDownloadCityView;
        mIDownloadCityModel = new IDownloadCityModelImpl();
    }

    @Override
    public void selectorFromDB(final Activity activity) {
        IDownloadCityModelImpl.OnDownloadCityListener onDownloadCityListener = new IDownloadCityModelImpl.OnDownloadCityListener() {
            @Override
            public void onSuccess(List<CityResponse> cityResponseList, List<Integer> cityIdList) {
                // Null and empty lists both go to empty(), so the model's null pair for a user
                // with no downloads shows the empty state; otherwise the cities are passed with
                // the ids of cities that have guides.
                if (null != cityResponseList && cityResponseList.size() != 0) {
                    mIDownloadCityView.loadCityList(cityResponseList, cityIdList);
                } else {
                    mIDownloadCityView.empty();
                }
            }

            @Override
            public void onFailure(String message) {
                // Model failures reach the view with their message unchanged.
                mIDownloadCityView.showError(message);
            }
        };
        mIDownloadCityModel.onDownloadCity(activity, onDownloadCityListener);
    }
}
