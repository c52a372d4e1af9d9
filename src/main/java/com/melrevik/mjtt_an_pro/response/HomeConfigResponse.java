/*
 * Pairs an int code with a single boolean data flag, both read through getters.
 */
package com.melrevik.mjtt_an_pro.response;

public class HomeConfigResponse {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }
}
