/*
 * Contract for a child scenic spot presenter: a list loaded from a URL with parameters, price
 * details by goods id, city info from a URL, and a download list by id.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import java.util.Map;

public interface IChildScenicPresenter {

    /**
     * 加载是子景点列表数据
     */
    void loadChildScenicList(Activity context, String url, Map<String,Object> params);



    /**
     * 价格详情
     */
    void loadPriceInfo(Activity context, String url, int goodsId);

    /**
     * 加载城市信息
     * @param context
     * @param url
     */
    void loadCityInfo(Activity context, String url);

    /**
     * 加载下载列表
     */
    void loadDownloadList(Activity activity ,String id);
}
