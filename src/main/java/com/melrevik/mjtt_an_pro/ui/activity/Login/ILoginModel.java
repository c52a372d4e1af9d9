/*
 * Declares the login operations the presenter hands off: phone with password or SMS code, and QQ,
 * WeChat or other third-party accounts. Each reports its result asynchronously through a listener
 * nested in ILoginModelImpl rather than returning a value.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Login;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;

/**
 * Every method takes the Activity because implementations read network state, the device id and
 * the push registration id through it.
 */
public interface ILoginModel {
    //用户名密码登录
    void login(Activity activity, String phone, String pwd, ILoginModelImpl.OnLoginListener listener);
    //验证码登录
    void codeLogin(Activity activity, String phone, String code, ILoginModelImpl.OnLoginListener listener);
    //QQ登录
    void qqLogin(Activity activity, QQRequest request, ILoginModelImpl.OnThirdPartyAccountListener listener);
    //微信登录
    void wechatLogin(Activity activity, WeChatRequest request, ILoginModelImpl.OnThirdPartyAccountListener listener);
    //Facebook or 华为帐号登录
    void facebookOrHuaweiLogin(Activity activity, FacebookOrHuaweiRequest request, String platform, ILoginModelImpl.OnThirdPartyAccountListener listener);
}
