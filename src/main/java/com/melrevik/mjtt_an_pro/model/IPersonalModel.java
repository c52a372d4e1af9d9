package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.InviteCodeRequest;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 个人信息的处理接口
 */
public interface IPersonalModel {
    /**
     * 获取用户助手号
     */
    void onLoadGuiderNumber(Activity context, String guiderId, IPersonalModelImpl.OnLoadPersonalListener listener);

    /**
     * 注销
     */
    void onLoginOut(Activity context, IPersonalModelImpl.OnLoginOutListener listener);

    /**
     * 更新用户信息
     */
    void onUpdatePersonal(Activity context, String userId, Map<String, RequestBody> params, IPersonalModelImpl.OnUpdatePersonalListener listener);

    /**
     * 刷新用户信息
     */
    void onReloadPersonalInfo(Activity context, String userId, IPersonalModelImpl.OnReloadPersonalListener listener);

    /**
     * 验证邀请码
     */
    void onInviteCodeAuth(Activity context, InviteCodeRequest request, IPersonalModelImpl.OnInviteCodeAuthListener listener);

    /**
     * 获取个性推荐信息
     */
    void getRecommend(Activity context, int cityId, IPersonalModelImpl.OnLoadRecommendListener listener);

    /**
     * 获取价钱信息
     */
    void loadPriceInfo(Activity context, IPersonalModelImpl.OnLoadPriceInfoListener listener);

}
