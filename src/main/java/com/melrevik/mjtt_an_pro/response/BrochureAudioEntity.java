/*
 * Audio item: audio, brochure and id strings, an image with float height and width, a title, and
 * recommend and locked flags. locked is the only field with a setter, so the lock state can be
 * changed on a loaded item while everything else stays as received.
 */
package com.melrevik.mjtt_an_pro.response;

public class BrochureAudioEntity {
    private String audio;
    private String brochure;
    private String id;
    private String image;
    private float image_h;
    private float image_w;
    private String title;
    private boolean is_recommend;
    private boolean locked;

    public String getAudio() {
        return audio;
    }

    public String getBrochure() {
        return brochure;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public float getImage_h() {
        return image_h;
    }

    public float getImage_w() {
        return image_w;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
