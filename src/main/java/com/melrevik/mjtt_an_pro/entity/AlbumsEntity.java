/*
 * Holds a next string plus a list of AlbumCategoryResponse items, exposed through getters only.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;

import java.util.List;

public class AlbumsEntity {

    private String next;
    private List<AlbumCategoryResponse> results;

    public String getNext() {
        return next;
    }

    public List<AlbumCategoryResponse> getResults() {
        return results;
    }
}
