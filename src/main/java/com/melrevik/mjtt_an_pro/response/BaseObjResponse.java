/*
 * Generic envelope holding an integer code, a msg string and a single T object as data.
 */
package com.melrevik.mjtt_an_pro.response;

public class BaseObjResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
