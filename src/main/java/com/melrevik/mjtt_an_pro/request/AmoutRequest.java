/*
 * Request body holding one integer amount, set through its only setter.
 */
package com.melrevik.mjtt_an_pro.request;

public class AmoutRequest {
    private int amount;

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
