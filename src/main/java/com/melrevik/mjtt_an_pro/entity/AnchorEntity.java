/*
 * Here next is a boolean, read with isNext, and sits alongside the AnchorsResponse list.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AnchorsResponse;

import java.util.List;

public class AnchorEntity {

    private boolean next;
    private List<AnchorsResponse> results;

    public boolean isNext() {
        return next;
    }

    public List<AnchorsResponse> getResults() {
        return results;
    }
}
