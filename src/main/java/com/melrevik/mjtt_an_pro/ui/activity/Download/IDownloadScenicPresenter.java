/*
 * Presenter contract that reloads the scenic list for the presenter's city.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

public interface IDownloadScenicPresenter {
    void selectFromDbToScenicList(Activity activity);
}
