/*
 * Reads the downloaded cities through the download-city model using the given activity and hands
 * them to the view. No progress indicator is shown or hidden here.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.model.IDownloadCityModel;
import com.melrevik.mjtt_an_pro.model.IDownloadCityModelImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.view.IDownloadCityView;

import java.util.List;

public class IDownloadCityPresenterImpl implements IDownloadCityPrensenter {

    private IDownloadCityView mIDownloadCityView;
    private IDownloadCityModel mIDownloadCityModel;
    public IDownloadCityPresenterImpl(IDownloadCityView iDownloadCityView) {
        mIDownloadCityView = iDownloadCityView;
        mIDownloadCityModel = new IDownloadCityModelImpl();
    }

    @Override
    public void selectorFromDB(Activity activity) {
        IDownloadCityModelImpl.OnDownloadCityListener listener = new IDownloadCityModelImpl.OnDownloadCityListener() {
            @Override
            public void onSuccess(List<CityResponse> list, List<Integer> processList) {
                // A null or empty city list shows the empty state, and the integer list is then
                // dropped.
                if (list != null && list.size() != 0) {
                    mIDownloadCityView.loadCityList(list,processList);
                } else {
                    mIDownloadCityView.empty();
                }

            }

            @Override
            public void onFailure(String msg) {
                mIDownloadCityView.showError(msg);
            }
        };
        mIDownloadCityModel.onDownloadCity(activity, listener);
    }
}
