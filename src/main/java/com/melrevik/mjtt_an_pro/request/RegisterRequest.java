/*
 * Registration body: device uuid, email and password. Each setter stores its value, and fields
 * left unset stay null.
 */
package com.melrevik.mjtt_an_pro.request;

public class RegisterRequest {
    private String device_uuid;
    private String email;
    private String password;

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
