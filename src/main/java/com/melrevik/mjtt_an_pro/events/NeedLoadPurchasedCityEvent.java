/*
 * Holds a final mWhich string and declares the public string constant WHICH_LOGIN_SUCCESS.
 */
package com.melrevik.mjtt_an_pro.events;

public class NeedLoadPurchasedCityEvent {
    public static final String WHICH_LOGIN_SUCCESS = "which_login_success";
    public final String mWhich;

    public NeedLoadPurchasedCityEvent(String which) {
        mWhich = which;
    }
}
