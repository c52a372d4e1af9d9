/*
 * Connects an IDownloadScenicView to IDownloadScenicModelImpl for one city fixed at construction;
 * each selectFromDbToScenicList call starts a fresh background read and forwards its results to
 * the view.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

public class IDownloadScenicPresenterImpl implements IDownloadScenicPresenter {
    private IDownloadScenicView iDownloadScenicView;
    private IDownloadScenicModel iDownloadScenicModel;
    /**
     * Never reassigned after construction, so every reload through this presenter reads the same
     * city.
     */
    private CityResponse response;

    public IDownloadScenicPresenterImpl(CityResponse response, IDownloadScenicView iDownloadScenicView) {
        this.response = response;
        this.iDownloadScenicView = iDownloadScenicView;
        this.iDownloadScenicModel = new IDownloadScenicModelImpl();
    }

    @Override
    public void selectFromDbToScenicList(final Activity activity) {
        IDownloadScenicModelImpl.OnSelectScenicListener onSelectScenicListener = new IDownloadScenicModelImpl.OnSelectScenicListener() {
            @Override
            public void onSuccess(List<ScenicSpotResponse> list, DownloadCityGuideInfo cityGuideInfo) {
                // A null list and a null guide pass through untouched; the view decides what
                // counts as empty, and the fragment closes its page when both are missing.
                iDownloadScenicView.selectScenicList(list, cityGuideInfo);
            }

            @Override
            public void onFailure(String error) {
                iDownloadScenicView.onError(error);
            }
        };
        iDownloadScenicModel.selectFromDb(activity, response, onSelectScenicListener);
    }
}
