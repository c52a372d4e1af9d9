/*
 * Declares password login and three third-party account logins, each third-party one taking a
 * request object. Password login reports through OnLoginListener, and every third-party login
 * reports through OnThirdPartyAccountListener. facebookOrHuaweiLogin also takes an extra string.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;

public interface ILoginModel {
    void login(Activity activity, String username, String passWord,
               ILoginModelImpl.OnLoginListener onLoginListener);

    void wechatLogin( Activity activity, WeChatRequest weChatRequest, ILoginModelImpl.OnThirdPartyAccountListener accountListener);

    void qqLogin(Activity activity, QQRequest request, ILoginModelImpl.OnThirdPartyAccountListener accountListener);

    void facebookOrHuaweiLogin(Activity activity, FacebookOrHuaweiRequest request, String s, ILoginModelImpl.OnThirdPartyAccountListener accountListener);
}
