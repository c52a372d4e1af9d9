/*
 * Holds a person's avatar, description, int id and nickname; ProgramsResponse uses this type for
 * the anchor field of each program.
 */
package com.melrevik.mjtt_an_pro.response;

public class NewAnchorResponse {
    private String avatar;
    private String description;
    private int id;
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

    public String getNickname() {
        return nickname;
    }
}
