/*
 * Holds one image string with its width and height as ints, exposed through getters only.
 */
package com.melrevik.mjtt_an_pro.entity;

public class CartoonDetailInfo {

    private String image;
    private int image_width;
    private int image_height;

    public String getImage() {
        return image;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getImage_height() {
        return image_height;
    }
}
