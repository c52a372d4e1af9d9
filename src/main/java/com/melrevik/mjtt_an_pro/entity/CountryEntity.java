/*
 * Holds a results list of CountryResponse items, exposed through a getter only.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.CountryResponse;

import java.util.List;

public class CountryEntity {

    private List<CountryResponse> results;

    public List<CountryResponse> getResults() {
        return results;
    }
}
