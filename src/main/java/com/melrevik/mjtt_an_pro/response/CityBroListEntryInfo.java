/*
 * Wraps a response envelope of an int code and a message string around a list of bag entries,
 * reusing CityBroSearchEntryInfo's nested BagListBean type.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CityBroListEntryInfo {
    private int code;
    private List<CityBroSearchEntryInfo.BagListBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<CityBroSearchEntryInfo.BagListBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
