/*
 * About-us page callbacks: progress shown and hidden, an empty result, the loaded entity, or an
 * error message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;

/**
 * 关于我们
 */
public interface IAboutView {
    void showProgress();

    void hideProgress();

    void empty();

    void showSuccess(AboutUsEntity aboutUsEntity);

    void showErrorMessage(String msg);
}
