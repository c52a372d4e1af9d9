/*
 * Declares the five login entry points a presenter exposes. They mirror ILoginModel's parameters
 * without the listener, so callers pass only the Activity and the credentials or third-party
 * payload.
 */
package com.melrevik.mjtt_an_pro.module.Login;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;

public interface ILoginPresenter {
    void login(Activity activity,String mobile,String ps);
    void codeLogin(Activity activity,String mobile,String code);
    void qqLogin(Activity activity, QQRequest qqRe);
    void wechatLogin(Activity activity,WeChatRequest request);
    void facebookOrHuaweiLogin(Activity activity,FacebookOrHuaweiRequest payload,String platform);
}
