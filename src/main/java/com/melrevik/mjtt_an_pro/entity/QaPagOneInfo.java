/*
 * Wraps a response code and a single question item of HomeQaPagInfo's DataBean type.
 */
package com.melrevik.mjtt_an_pro.entity;

public class QaPagOneInfo {

    private int code;
    private HomeQaPagInfo.DataBean data;

    public int getCode() {
        return code;
    }

    public HomeQaPagInfo.DataBean getData() {
        return data;
    }
}
