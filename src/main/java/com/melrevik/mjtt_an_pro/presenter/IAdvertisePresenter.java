/*
 * Declares a single request for advertisement data, given an Activity.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

/**
 * 启动广告页面的P层
 */

public interface IAdvertisePresenter {
    void getAdvertise(Activity activity);
}
