/*
 * Callbacks for the second registration page: progress, success with the user model, or a failure
 * message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.UserModel;

/**
 * 注册第二个页面
 */
public interface IRegisterTwoView {
    void showProgress();

    void hideProgress();

    void onSuccess(UserModel userResponse);

    void onFailure(String error);
}
