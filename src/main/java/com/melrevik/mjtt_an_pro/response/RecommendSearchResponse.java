/*
 * Pairs an int code with a list of RecommendSearchEntity items; with no setters, both stay 0 and
 * null unless filled from outside.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;

import java.util.List;

public class RecommendSearchResponse {
    private int code;
    private List<RecommendSearchEntity> data;

    public int getCode() {
        return code;
    }

    public List<RecommendSearchEntity> getData() {
        return data;
    }
}
