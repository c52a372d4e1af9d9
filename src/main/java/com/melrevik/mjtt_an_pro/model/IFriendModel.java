/*
 * Declares two invitation-code requests, loading code data and checking a code, each with its own
 * listener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IFriendModel {
    void loadCode(Activity activity,String code,IFriendModelImpl.onLoadFriendCode impl);

    void checkCode(Activity activity,String code,IFriendModelImpl.onLoadCheckCodeListener listener);
}
