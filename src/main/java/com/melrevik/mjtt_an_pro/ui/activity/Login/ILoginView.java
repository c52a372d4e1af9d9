/*
 * Callbacks the login screen implements for the presenter, plus integer constants naming the login
 * route that produced a success.
 */
package com.melrevik.mjtt_an_pro.ui.activity.Login;

import com.melrevik.mjtt_an_pro.response.UserModel;

public interface ILoginView {

    int LO_TYPE_WX = 1;//微信
    int LO_TYPE_QQ = 2;//QQ
    int LO_TYPE_PHONE = 3;//手机

    int LO_TYPE_HUAWEI = 4;//华为
    int LO_TYPE_XIAOMI = 5;//小米登录


    int LO_TYPE_FACE = 6;//Facebook登录

    void showProgress();
    void hideProgress();
    /**
     * loginType is one of the LO_TYPE constants; bindPhoneNumber is called instead when a
     * third-party account still needs a phone number.
     */
    void loginSuccess(UserModel model, int loginType);
    void bindPhoneNumber(UserModel model);
    void ErrorMessage(String msg);
}
