/*
 * Contract for signing in with a username and password, or with QQ, WeChat, Facebook or Huawei
 * request data. Facebook and Huawei share one method and are told apart by a type string.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;

public interface ILoginPresenter {

    void login(Activity activity, String username, String password);

    void qqLogin(Activity activity,  QQRequest request);

    void facebookOrHuaweiLogin(Activity activity, FacebookOrHuaweiRequest request, String type);

    void wechatLogin(Activity activity, WeChatRequest request);
}
