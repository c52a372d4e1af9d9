/*
 * Holds a user's id, token, nickname, avatar, type and vip_date, with getters only; vip_date is
 * kept as text, and UserModel holds these same fields plus more.
 */
package com.melrevik.mjtt_an_pro.response;

public class UserCodeModel {
    private int id;
    private String token;
    private String nickname;
    private String avatar;
    private String type;
    private String vip_date;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public String getVip_date() {
        return vip_date;
    }
}
