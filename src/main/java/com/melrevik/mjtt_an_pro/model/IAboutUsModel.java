/*
 * Contract for fetching the about-us data, answered through listener callbacks.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IAboutUsModel {
    void getAbsoutData(Activity activity, IAboutUsModelImpl.OnLoadDataListener listener);
}
