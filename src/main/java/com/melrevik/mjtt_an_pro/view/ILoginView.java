/*
 * Login callbacks: progress, success with the user model, an error message, or the user model
 * passed on for phone-number binding.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.UserModel;

/**
 *登录页面
 */
public interface ILoginView {
    /**
     * 显示进度条
     */
    void showProgress();

    /**
     * 隐藏进度条
     */
    void hideProgress();

    void loginSuccess(UserModel userResponse);

    void ErrorMessage(String message);

    void bindPhoneNumber(UserModel userResponse);
}
