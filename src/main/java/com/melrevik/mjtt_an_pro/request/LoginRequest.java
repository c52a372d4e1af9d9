/*
 * Password login body: device token and device uuid, latitude and longitude, password, phone
 * number and udid. The class has setters and no getters, so nothing here reads the values back.
 * String fields left unset stay null, and coordinates left unset stay 0.0.
 */
package com.melrevik.mjtt_an_pro.request;

public class LoginRequest {
    private String device_token;
    private String device_uuid;
    private double latitude;
    private double longitude;
    private String password;
    private String phone_number;
    private String udid;

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
