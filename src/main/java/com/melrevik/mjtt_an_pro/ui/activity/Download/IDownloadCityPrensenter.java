/*
 * Presenter contract that starts the downloaded-city load for an activity.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Download;

import android.app.Activity;

/**
 * 描述：在Presenter接口中定义业务需要的逻辑处理方法
 */

public interface IDownloadCityPrensenter {

    void selectorFromDB(Activity activity);
}
