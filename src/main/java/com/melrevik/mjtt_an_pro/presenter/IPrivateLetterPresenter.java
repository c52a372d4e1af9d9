/*
 * Declares loading the private letter list and updating private letter state by role.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface IPrivateLetterPresenter {

    /**
     * 加载界面数据
     */
    void getPrivateLetterList(Activity activity);

    /**
     * 更新私信状态
     */
    void updatePrivateLetterState(Activity activity, int role);
}
