/*
 * Wraps a single list of ScenicSpotResponse items under results; with no default value, getResults
 * returns null until setResults is called.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;

import java.util.List;

public class ScenicSpotEntity {

    private List<ScenicSpotResponse> results;

    public List<ScenicSpotResponse> getResults() {
        return results;
    }

    public void setResults(List<ScenicSpotResponse> results) {
        this.results = results;
    }

}
