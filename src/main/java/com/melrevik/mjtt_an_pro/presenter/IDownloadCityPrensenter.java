/*
 * Contract for reading the downloaded cities from the local database.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface IDownloadCityPrensenter {
    void selectorFromDB(Activity activity);
}
