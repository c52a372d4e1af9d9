/*
 * Contract for loading the about data and reporting it to an OnLoadDataListener.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment;

import android.app.Activity;

public interface IAboutUsModel {
    void getAbsoutData(Activity activity,IAboutUsModelImpl.OnLoadDataListener listener);
}
