/*
 * Callbacks for a password reset screen: show or hide progress, then receive a user model on
 * success or a message on failure.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.UserModel;

public interface IResetPasswordView {
    // 显示dialog
    void showProgress();
    // 关闭
    void hideProgress();

    void onSuccess(UserModel response);

    // 失败提示
    void onFailure(String msg);

}
