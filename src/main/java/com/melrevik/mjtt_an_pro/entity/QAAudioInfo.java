/*
 * Describes a downloadable audio package: remote audio and image references, a size as a double, a
 * duration, a version, and the id of the question set it belongs to.
 */
package com.melrevik.mjtt_an_pro.entity;

public class QAAudioInfo {

    private String audio;
    private String image;
    private double size;
    private int duration;
    private int version;
    private SetInfoBean set_info;

    public String getAudio() {
        return audio;
    }

    public String getImage() {
        return image;
    }

    public double getSize() {
        return size;
    }

    public int getDuration() {
        return duration;
    }

    public int getVersion() {
        return version;
    }

    /**
     * May return null, so check it before calling getId.
     */
    public SetInfoBean getSet_info() {
        return set_info;
    }

    public static class SetInfoBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
