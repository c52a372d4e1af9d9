/*
 * Holds an intro text and an is_open flag behind plain accessors. A new instance starts with a
 * null intro and the flag false.
 */
package com.melrevik.mjtt_an_pro.entity;

/**
 * @Description 答疑悬赏
 */
public class QAAwardInfoEntity {

    private String intro;
    private boolean is_open;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
