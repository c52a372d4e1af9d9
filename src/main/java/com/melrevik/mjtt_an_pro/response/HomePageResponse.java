/*
 * Wraps a list of HomePageEntity items in an envelope with an int code and a message string, all
 * exposed through getters.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.HomePageEntity;

import java.util.List;

public class HomePageResponse {
    private int code;
    private List<HomePageEntity> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<HomePageEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
