/*
 * Paged result holder: an int count, a next string and the ProgramsResponse items, all read-only.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

public class AlbumProgramEntity {

    private int count;
    private String next;
    private List<ProgramsResponse> results;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public List<ProgramsResponse> getResults() {
        return results;
    }
}
