/*
 * Holds a story banner with an id, title and image, plus a jump target made of an int type code, a
 * String id and a URL; all of these are read-only.
 */
package com.melrevik.mjtt_an_pro.entity;

public class HomeStory {

    private String id;
    private String title;
    private String banner_image;
    private int jump_type;
    private String jump_id;
    private String jump_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_id() {
        return jump_id;
    }

    public String getJump_url() {
        return jump_url;
    }
}
