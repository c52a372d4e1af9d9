/*
 * Declares the currency operations: loading products and the user's orders, a balance unlock
 * driven by a parameter map, and loading the personal profile.
 */
package com.melrevik.mjtt_an_pro.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface ITTCurrencyPresenter {
    void getProduct(Activity activity);

    void getUserOrderList(Context context);

    void balanceUnlock(Context context, Map<String, Object> mPostCityOrderUnlockParam, String unlockType);

    void getPersonal(Context context);

}
