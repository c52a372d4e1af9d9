/*
 * Login body for Facebook or Huawei sign-in: latitude and longitude, a FacebookOrHuaweiRequest
 * payload, a platform string and a device udid. Each setter only stores its value, and coordinates
 * left unset stay 0.0.
 */
package com.melrevik.mjtt_an_pro.request;

public class FacebookOrHuaweiLoginRequest {
    private double latitude;
    private double longitude;
    private FacebookOrHuaweiRequest payload;
    private String platform;
    private String udid;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPayload(FacebookOrHuaweiRequest payload) {
        this.payload = payload;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
