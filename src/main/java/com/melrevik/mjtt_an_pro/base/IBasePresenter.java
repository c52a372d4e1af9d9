/*
 * Presenter contract; BaseActivity's type parameter is bound to it.
 */
package com.melrevik.mjtt_an_pro.base;

public interface IBasePresenter {
    void getData(boolean isRefresh);

    void getMoreData();
}
