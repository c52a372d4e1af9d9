/*
 * Recharge check envelope: an integer code, a msg string and a CheckRechargeEntity as data, all
 * read-only. data stays null until it is filled.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.CheckRechargeEntity;

public class CheckRechargeReponse {
    private int code;
    private CheckRechargeEntity data;
    private String msg;

    public int getCode() {
        return code;
    }

    public CheckRechargeEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
