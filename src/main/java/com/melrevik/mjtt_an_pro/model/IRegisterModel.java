/*
 * Declares the registration call, which reports its outcome through registerListener.
 */
package com.melrevik.mjtt_an_pro.model;

import android.app.Activity;

public interface IRegisterModel {

    void onRegister(Activity activity, String email, String pwd, IRegisterModelImpl.registerListener listener);
}
