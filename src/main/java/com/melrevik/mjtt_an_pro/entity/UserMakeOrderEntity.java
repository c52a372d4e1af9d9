/*
 * Wraps an order response: an integer code, a msg text and the UserOrderResponse returned by
 * getData, which stays null unless it is filled.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.UserOrderResponse;

public class UserMakeOrderEntity {

    private int code;
    private String msg;
    private UserOrderResponse data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserOrderResponse getData() {
        return data;
    }
}
