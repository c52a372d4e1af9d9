/*
 * Holds one integer id, read-only through its getter.
 */
package com.melrevik.mjtt_an_pro.response;

public class BannerAlbumResponse {
    private int id;

    public int getId() {
        return id;
    }
}
