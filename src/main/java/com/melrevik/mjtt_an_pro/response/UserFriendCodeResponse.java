/*
 * Holds a result code and a msg text, both read-only.
 */
package com.melrevik.mjtt_an_pro.response;

public class UserFriendCodeResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
