/*
 * Declares the login actions a screen triggers; implementations drive the view's progress and
 * result callbacks, so unlike ILoginModel no listener is passed in.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Login;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;

/**
 * The Activity is passed on each call because the model and the token upload read device data
 * through it.
 */
public interface ILoginPresenter {
    //用户名密码登录
    void login(Activity activity, String phone, String pwd);
    //验证码登录
    void codeLogin(Activity activity, String phone, String code);
    //QQ登录
    void qqLogin(Activity activity, QQRequest request);
    //微信登录
    void wechatLogin(Activity activity, WeChatRequest request);
    //Facebook or 华为帐号登录
    void facebookOrHuaweiLogin(Activity activity, FacebookOrHuaweiRequest request, String platform);
}
