/*
 * Login body for a verification code: phone number, device udid and the code entered. Each setter
 * stores its value as given, with no checks.
 */
package com.melrevik.mjtt_an_pro.request;

public class LoginCodeRequest {
    private String phone_number;
    private String udid;
    private String verification_code;

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
