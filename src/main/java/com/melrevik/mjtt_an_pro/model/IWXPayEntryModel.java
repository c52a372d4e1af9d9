/*
 * Contract for a request whose result is reported through
 * IWXPayEntryModelImpl.OnPurchasedCityListener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IWXPayEntryModel {
    void getPurchasedCity(Activity activity, IWXPayEntryModelImpl.OnPurchasedCityListener listener);
}
