/*
 * Request body holding one username string, set through its setter.
 */
package com.melrevik.mjtt_an_pro.request;

public class ForgetPasswordRequest {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
