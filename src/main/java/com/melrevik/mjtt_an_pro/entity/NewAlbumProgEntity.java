/*
 * Holds one page of program results together with a link string and a count.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

public class NewAlbumProgEntity {
    private String link_url;
    /**
     * Stored as given rather than computed from results, so it can differ from results.size().
     */
    private int count;
    private List<ProgramsResponse> results;

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProgramsResponse> getResults() {
        return results;
    }

    public void setResults(List<ProgramsResponse> results) {
        this.results = results;
    }
}
