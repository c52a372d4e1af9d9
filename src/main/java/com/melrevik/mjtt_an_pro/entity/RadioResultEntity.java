/*
 * Groups album, anchor and program lists in one object; the fields are package-private, so classes
 * in the entity package can reach them directly as well as through the accessors.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorsResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

public class RadioResultEntity {
    /**
     * No list is created by default, so each getter returns null until its setter runs.
     */
    List<AlbumCategoryResponse> albums;
    List<AnchorsResponse> anchors;
    List<ProgramsResponse> programs;

    public List<AlbumCategoryResponse> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumCategoryResponse> albums) {
        this.albums = albums;
    }

    public List<AnchorsResponse> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<AnchorsResponse> anchors) {
        this.anchors = anchors;
    }

    public List<ProgramsResponse> getPrograms() {
        return programs;
    }

    public void setPrograms(List<ProgramsResponse> programs) {
        this.programs = programs;
    }
}
