/*
 * Wraps a response code, a message and a nested point and balance pair; both are boxed Integers,
 * so they are null when absent and must be checked before unboxing.
 */
package com.melrevik.mjtt_an_pro.entity;

public class QaRultInfo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Integer point;
        private Integer balance;

        public Integer getPoint() {
            return point;
        }

        public Integer getBalance() {
            return balance;
        }
    }
}
