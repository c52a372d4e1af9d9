/*
 * Only wraps a list of program responses, which is null when not populated.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.ProgramsResponse;

import java.util.List;

public class ProgEntity {

    private List<ProgramsResponse> results;

    public List<ProgramsResponse> getResults() {
        return results;
    }
}
