/*
 * Wraps a response code and a nested payment link string; getData can return null, so check it
 * before reading the link.
 */
package com.melrevik.mjtt_an_pro.entity;

public class PayLinkInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pay_link;

        public String getPay_link() {
            return pay_link;
        }
    }
}
