/*
 * Declares the login operations a model must provide. Password and SMS-code phone logins report
 * through OnLoginListener. The QQ, WeChat and shared Facebook/Huawei logins report through
 * OnThirdPartyAccountListener, which adds a registration flag. Each method takes the Activity for
 * the connectivity check and device lookups.
 */
package com.melrevik.mjtt_an_pro.module.Login;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.request.FacebookOrHuaweiRequest;
import com.melrevik.mjtt_an_pro.request.QQRequest;
import com.melrevik.mjtt_an_pro.request.WeChatRequest;

public interface ILoginModel {
    /**
     * 密码登录
     */
    void login(Activity activity, String mobile, String ps, ILoginModelImpl.OnLoginListener listener);

    /**
     * 手机验证登录
     */
    void codeLogin(Activity activity, String mobile, String code, ILoginModelImpl.OnLoginListener listener);

    /**
     * qq第三方登录
     */
    void qqLogin(Activity activity,QQRequest qqRe, ILoginModelImpl.OnThirdPartyAccountListener listener);

    /**
     * 微信第三方登录
     */
    void wechatLogin(Activity activity, WeChatRequest request, ILoginModelImpl.OnThirdPartyAccountListener listener);

    /**
     * facebook、华为第三方登录
     */
    void facebookOrHuaweiLogin(Activity activity, FacebookOrHuaweiRequest request, String platform, ILoginModelImpl.OnThirdPartyAccountListener listener);
}
