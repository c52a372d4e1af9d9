/*
 * Callbacks a presenter uses to drive the about screen: showing and hiding progress, showing an
 * error, showing success, and empty.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.AboutUsFragment;

import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;

public interface IAboutView {
    void showProgress();
    void hideProgress();
    void showErrorMessage(String msg);
    void showSuccess(AboutUsEntity aboutUsEntity);
    void empty();
}
