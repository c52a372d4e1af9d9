/*
 * Callback that receives a payment's outcome: success, or failure with a message.
 */
package com.melrevik.mjtt_an_pro.contract;

public interface IPayResultListener {
    void onPaySuccess();
    void onPayFail(String msg);
}
