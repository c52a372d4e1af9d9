/*
 * Anchor profile with the fields of AnchorResponse plus a type string. Setters exist only for
 * avatar, id, nickname and type. type can be set but has no getter, while description and
 * latest_program can only be read.
 */
package com.melrevik.mjtt_an_pro.response;

public class AnchorsResponse {
    private String avatar;
    private String description;
    private int id;
    private String latest_program;
    private String nickname;
    private String type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLatest_program() {
        return latest_program;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(String type) {
        this.type = type;
    }
}
