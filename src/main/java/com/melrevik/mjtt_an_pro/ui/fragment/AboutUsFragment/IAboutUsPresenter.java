/*
 * Entry point the view calls to start loading the about data for an activity.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment;

import android.app.Activity;

public interface IAboutUsPresenter {
    void getAbsoutData(Activity activity);
}
