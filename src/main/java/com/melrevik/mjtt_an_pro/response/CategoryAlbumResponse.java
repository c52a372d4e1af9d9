/*
 * Category with an integer id, a name and its list of AlbumCategoryResponse albums, all read-only
 * through getters.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CategoryAlbumResponse {
    private List<AlbumCategoryResponse> album;
    private int id;
    private String name;

    public List<AlbumCategoryResponse> getAlbum() {
        return album;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
