/*
 * Only wraps a list of private letter responses, which is null when not populated.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.PrivateLetterResponse;

import java.util.List;

public class PrivateLetterEntity {

    private List<PrivateLetterResponse> results;

    public List<PrivateLetterResponse> getResults() {
        return results;
    }
}
