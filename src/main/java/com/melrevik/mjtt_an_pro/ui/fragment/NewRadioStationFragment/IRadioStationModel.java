/*
 * Declares the three asynchronous loads behind the radio station screen, each reporting back
 * through a listener interface nested in IRadioStationModelImpl.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.NewRadioStationFragment;

import android.app.Activity;

public interface IRadioStationModel {
    void loadBanner(Activity mContext, IRadioStationModelImpl.onLoadBannerListener listener);

    void loadRecommendProgram(Activity mContext, IRadioStationModelImpl.onLoadRecommendListener listener);

    void loadMainPageData(Activity mContext, IRadioStationModelImpl.onLoadMainPageDataListener listener);
}
