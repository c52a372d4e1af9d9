/*
 * Read-only anchor profile: avatar, description, integer id, latest program and nickname. There
 * are no setters, so its methods cannot change any value.
 */
package com.melrevik.mjtt_an_pro.response;

public class AnchorResponse {
    private String avatar;
    private String description;
    private int id;
    private String latest_program;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getLatest_program() {
        return latest_program;
    }

    public String getNickname() {
        return nickname;
    }
}
