/*
 * Declares the model call that fetches the user's purchased cities and reports through a listener.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot;

import android.app.Activity;

public interface IScenicSpotsTabModel {
    void getPurchasedCity(Activity activity, IScenicSpotsTabModelImpl.OnPurchasedCityListener onPurchasedCityListener);

}
