/*
 * Declares the loading operations for a scenic spot id. Each one takes an Activity and reports its
 * result through a listener type nested in IChildScenicModelImpl, so every method returns void.
 * The list loads come in a plain form and a V2 form, each with its own listener type.
 */
package com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity;

import android.app.Activity;

import java.util.Map;

public interface IChildScenicModel {
    void loadCityInfo(Activity context, String id, IChildScenicModelImpl.OnLoadCityInfoListener onLoadCityInfoListener);

    void loadPriceInfo(Activity context, String id, int i, IChildScenicModelImpl.OnLoadPriceInfoListener onLoadPriceInfoListener);

    void loadDownloadList(Activity context, String id, IChildScenicModelImpl.OnLoadChildScenicListener onLoadChildScenicListener);

    void loadDownloadListV2(Activity context, String id, IChildScenicModelImpl.OnLoadChildScenicListenerV2 onLoadChildScenicListenerV2);

    /**
     * Unlike the V2 variant, this one also takes a params map.
     */
    void onLoadChildScenicList(Activity context, String id, Map<String, Object> params, IChildScenicModelImpl.OnLoadChildScenicListener loadChildScenicListener);

    void onLoadChildScenicListV2(Activity context, String id, IChildScenicModelImpl.OnLoadChildScenicListenerV2 loadChildScenicListenerV2);
}
