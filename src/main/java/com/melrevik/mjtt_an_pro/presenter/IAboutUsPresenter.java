/*
 * Declares a single call that asks for the about-us data.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

/**
 * 关于我们界面的P层
 */

public interface IAboutUsPresenter {

    void getAbsoutData(Activity activity);
}
