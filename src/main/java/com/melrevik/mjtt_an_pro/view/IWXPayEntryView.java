/*
 * Callbacks for a payment result screen: pay success or failure, progress toggling, and loading
 * purchased cities.
 */
package com.melrevik.mjtt_an_pro.view;

public interface IWXPayEntryView {


    void showPaySuccess(String msg);

    void showProgress();

    void hideProgress();

    void showLoadPurchasedCitySuccess();

    void showLoadPurchasedCityFail(String msg);

    void showPayFail(String msg);
}
