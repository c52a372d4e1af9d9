/*
 * Callback for a payment result: success, or failure with a code.
 */
package com.melrevik.mjtt_an_pro.listener;

public interface IPayResultListener {

    void onPaySuccess();

    void onPayFail(String code);

}
