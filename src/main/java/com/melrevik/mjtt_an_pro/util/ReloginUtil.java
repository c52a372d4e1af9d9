/*
 * Logs the user out locally: it clears the stored login flag and the saved user model, then swaps
 * the application's in-memory user for an empty UserModel.
 */
package com.melrevik.mjtt_an_pro.util;

import android.app.Activity;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.UserModel;

public class ReloginUtil {
    public static void reLogin(Activity activity) {
        SharePreUtil.getInstance().putBoolean("key_is_login", false);
        SharePreUtil.getInstance().saveObject("key_user_model", null);
        BaseApplication.getInstance().setModel(new UserModel());
    }
}
