/*
 * Holds a user's profile: id, token, nickname, avatar, type, vip_date, balance, invi_code, mobile
 * and a list of platforms. Most fields have a getter and a setter; invi_code, mobile and platforms
 * have getters only, so they cannot be replaced through this class. UserModelDetail extends it
 * with a point value.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class UserModel {
    private int id;
    private String token;
    private String nickname;
    private String avatar;
    private String type;
    private String vip_date;
    /**
     * balance is an int: whole units only, up to 2147483647.
     */
    private int balance;
    private String invi_code;
    private String mobile;
    private List<String> platforms;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVip_date() {
        return vip_date;
    }

    public void setVip_date(String vip_date) {
        this.vip_date = vip_date;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getInvi_code() {
        return invi_code;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the held list itself, not a copy, so callers can add or remove entries in it.
     */
    public List<String> getPlatforms() {
        return platforms;
    }
}
