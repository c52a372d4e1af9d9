/*
 * Album reference with an integer id and a name. Both can be read and set, and id is 0 until set.
 */
package com.melrevik.mjtt_an_pro.response;

public class AnchorAlbumResponse {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
