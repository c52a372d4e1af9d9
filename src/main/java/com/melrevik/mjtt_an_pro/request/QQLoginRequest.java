/*
 * Third-party login body: a QQRequest payload, device token, coordinates, platform,
 * third_party_platform, udid and user_token. WeChatLoginRequest extends it with nothing added, so
 * WeChat logins use the same keys. setPayload takes a QQRequest, and WeChatRequest and
 * FacebookOrHuaweiRequest both extend QQRequest, so either one fits here as well.
 */
package com.melrevik.mjtt_an_pro.request;

public class QQLoginRequest {
    private String device_token;
    private double latitude;
    private double longitude;
    private QQRequest payload;
    private String platform;
    private String third_party_platform;
    private String udid;
    private String user_token;

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPayload(QQRequest payload) {
        this.payload = payload;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setThird_party_platform(String third_party_platform) {
        this.third_party_platform = third_party_platform;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
