/*
 * Generic envelope holding an integer code, a msg string and a list of T items as data.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class BaseArrayDataResponse<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
