/*
 * Groups search results into three typed lists (anchors, programs and albums) with plain accessors
 * and no logic. Each list is null until its setter runs, so an empty category may be either null
 * or an empty list, depending on what was set.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

public class NewSearchEntity {

    private List<AnchorResponse> anchors;
    private List<ProgramsResponse> programs;
    private List<AlbumCategoryResponse> albums;

    public List<AnchorResponse> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<AnchorResponse> anchors) {
        this.anchors = anchors;
    }

    public List<ProgramsResponse> getPrograms() {
        return programs;
    }

    public void setPrograms(List<ProgramsResponse> programs) {
        this.programs = programs;
    }

    public List<AlbumCategoryResponse> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumCategoryResponse> albums) {
        this.albums = albums;
    }
}
