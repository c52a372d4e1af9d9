/*
 * Contract for listing a downloaded city's scenic spots from the database.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface IDownloadScenicPresenter {
    /**
     * 从数据库加载景点列表
     */
    void selectFromDbToScenicList(Activity activity);
}
