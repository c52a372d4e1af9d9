/*
 * Contract for loading the cities a user has purchased, given an Activity.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface IScenicSpotsTabPresenter {
    void getPurchasedCity(Activity activity);
}
