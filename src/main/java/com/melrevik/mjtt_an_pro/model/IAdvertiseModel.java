/*
 * Contract for fetching the advertisement list, answered through listener callbacks.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IAdvertiseModel {
    void getAdvertise(Activity activity, IAdvertiseModelImpl.onLoadAdvertiseListener listener);
}
