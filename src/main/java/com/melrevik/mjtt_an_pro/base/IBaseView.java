/*
 * Four no-argument callbacks a screen implements for loading and refresh states.
 */
package com.melrevik.mjtt_an_pro.base;

public interface IBaseView {
    void showLoading();

    void hideLoading();

    void showNetError();

    void finishRefresh();
}
