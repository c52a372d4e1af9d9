/*
 * City entry with a name and an image, exposed through getters only.
 */
package com.melrevik.mjtt_an_pro.response;

public class AliasCityInfo {
    private String image;
    private String name;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
