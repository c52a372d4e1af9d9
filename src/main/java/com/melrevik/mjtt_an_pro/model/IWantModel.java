package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 类描述：我想要
 */

public interface IWantModel {

    /**
     * @param activity
     * @param map
     * @param listener 添加数据
     */
    void addScenicspotResult(Activity activity, Map<String, Object> map, IWantModelImpl.OnLoadSuccessListener listener);

    /**
     * @param activity
     * @param onChangeSuccessListener 添加数据
     */
    void changeResult(Activity activity, Map<String, RequestBody> map, IWantModelImpl.OnChangeSuccessListener onChangeSuccessListener);

    /**
     * @param activity
     * @param onErrorSuccessListener 添加数据
     */
    void errorResult(Activity activity, Map<String, RequestBody> map, IWantModelImpl.OnErrorSuccessListener onErrorSuccessListener);

    /**
     * @param activity
     * @param listener 查询最新的历史记录数据
     */
    void onloadNewreply(Activity activity, IWantModelImpl.onLoadNewreplyListener listener);


    /**
     * @param activity
     * @param showSuccessListener 添加数据
     */
    void showResult(Activity activity, Map<String, RequestBody> map, IWantModelImpl.OnShowSuccessListener showSuccessListener);

}
