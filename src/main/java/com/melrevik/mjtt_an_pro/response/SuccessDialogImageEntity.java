/*
 * Holds one image string, read-only here; it is null unless set from outside.
 */
package com.melrevik.mjtt_an_pro.response;

public class SuccessDialogImageEntity {
    private String image;

    public String getImage() {
        return image;
    }
}
