/*
 * Wrapper whose results field holds a list of adverts; it has no behaviour beyond its accessors.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AdvertiseResponse;

import java.util.List;

public class AdvertiseEntity {

    private List<AdvertiseResponse> results;

    public List<AdvertiseResponse> getResults() {
        return results;
    }

    public void setResults(List<AdvertiseResponse> results) {
        this.results = results;
    }

}
