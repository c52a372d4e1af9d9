/*
 * Declares loading the radio station page's banner, recommended programs and main-page data, each
 * reporting to its own listener type nested in IRadioStationModelImpl.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IRadioStationModel {

    void loadBanner(Activity activity, IRadioStationModelImpl.onLoadBannerListener listener);

    void loadRecommendProgram(Activity activity, IRadioStationModelImpl.onLoadRecommendListener listener);

    void loadMainPageData(Activity activity, IRadioStationModelImpl.onLoadMainPageDataListener listener);
}
