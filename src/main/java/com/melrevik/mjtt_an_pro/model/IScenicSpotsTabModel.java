/*
 * Declares getPurchasedCity, which reports its result through an OnPurchasedCityListener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

/**
 * 已购城市
 */

public interface IScenicSpotsTabModel {

    void getPurchasedCity(Activity activity, IScenicSpotsTabModelImpl.OnPurchasedCityListener listener);
}
