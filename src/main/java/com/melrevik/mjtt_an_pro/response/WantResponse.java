/*
 * Result of acting on a wish post. like_count and hasLick are the only fields with setters, so
 * callers can change them locally after the object is filled.
 */
package com.melrevik.mjtt_an_pro.response;

public class WantResponse {
    private int id;
    private int like_count;
    private String result;
    private String type;
    private boolean hasLick;

    public int getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    public boolean isHasLick() {
        return hasLick;
    }

    public void setHasLick(boolean hasLick) {
        this.hasLick = hasLick;
    }
}
