/*
 * Wraps a payment confirmation reply: a status code, a message and the PurchasedCity data.
 */
package com.melrevik.mjtt_an_pro.response;

public class PayConfirmResponse {
    public int code;
    public String msg;
    public PurchasedCity data;
}
