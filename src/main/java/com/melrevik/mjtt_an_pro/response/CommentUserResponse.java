/*
 * Describes a commenting user by avatar, description, id, nickname and a type string; id is the
 * only field with a setter, so callers can change it while the rest stay read-only.
 */
package com.melrevik.mjtt_an_pro.response;

public class CommentUserResponse {
    private String avatar;
    private String description;
    private int id;
    private String nickname;
    private String type;

    public String getAvatar() {
        return avatar;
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

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }
}
