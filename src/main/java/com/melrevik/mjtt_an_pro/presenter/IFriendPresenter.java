/*
 * Contract for fetching a user's friend code and checking an entered code.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;

public interface IFriendPresenter {

    void loadCode(Activity activity, String user_id);

    void checkCode(Activity activity, String code);
}
