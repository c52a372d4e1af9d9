/*
 * Lets a presenter show and hide the registration screen's progress indicator.
 */
package com.melrevik.mjtt_an_pro.view;

public interface IRegisterView {
    //显示
    void showProgress();
    //关闭
    void hideProgress();
}
