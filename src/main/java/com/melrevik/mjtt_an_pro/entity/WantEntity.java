/*
 * Holds a list of WantResponse items under results, read through getResults.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.WantResponse;

import java.util.List;

public class WantEntity {

    private List<WantResponse> results;

    public List<WantResponse> getResults() {
        return results;
    }
}
