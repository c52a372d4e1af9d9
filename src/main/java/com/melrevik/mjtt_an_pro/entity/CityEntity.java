/*
 * Holds a results list of CityResponse items, exposed through a getter only.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.CityResponse;

import java.util.List;

public class CityEntity {

    private List<CityResponse> results;

    public List<CityResponse> getResults() {
        return results;
    }
}
