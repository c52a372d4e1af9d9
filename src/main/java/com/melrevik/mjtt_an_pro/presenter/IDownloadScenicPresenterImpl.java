/*
 * Lists the scenic spots stored for one city. The city passed to the constructor is sent to the
 * scenic model with the activity, and the model's spots and guide record go straight to the view.
 * Unlike the city presenters, it does no null or empty check, so an empty result reaches the view
 * as it is.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.model.IDownloadScenicModel;
import com.melrevik.mjtt_an_pro.model.IDownloadScenicModelImpl;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.view.IDownloadScenicView;

import java.util.List;

public class IDownloadScenicPresenterImpl implements IDownloadScenicPresenter {

    /**
     * City whose spots are queried; it is fixed at construction and reused on every call.
     */
    private CityResponse response;
    private IDownloadScenicView iDownloadScenicView;
    private IDownloadScenicModel iDownloadScenicModel;
    public IDownloadScenicPresenterImpl(CityResponse response, IDownloadScenicView iDownloadScenicView) {
        this.response = response;
        this.iDownloadScenicView = iDownloadScenicView;
        iDownloadScenicModel = new IDownloadScenicModelImpl();
    }
    @Override
    public void selectFromDbToScenicList(Activity activity) {
        IDownloadScenicModelImpl.OnSelectScenicListener listener = new IDownloadScenicModelImpl.OnSelectScenicListener() {
            @Override
            public void onSuccess(List<ScenicSpotResponse> spotResponses, DownloadCityGuideInfo info) {
                iDownloadScenicView.selectScenicList(spotResponses, info);
            }

            @Override
            public void onFailure(String msg) {
                iDownloadScenicView.onError(msg);
            }
        };
        iDownloadScenicModel.selectFromDb(activity, response, listener);
    }
}
