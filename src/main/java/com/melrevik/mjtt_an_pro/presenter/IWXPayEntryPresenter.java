/*
 * Declares one call that loads the user's purchased cities.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

/**
 * 微信支付回调 Presenter
 */

public interface IWXPayEntryPresenter {

    void getPurchasedCity(Activity activity);
}
