/*
 * Request body holding one code string, set through setCode.
 */
package com.melrevik.mjtt_an_pro.request;

public class UnlockCodeRequest {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
