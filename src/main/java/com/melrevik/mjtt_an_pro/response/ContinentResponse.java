/*
 * Wraps a results list of ContinentEntity objects, exposed through a single getter.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.ContinentEntity;

import java.util.List;

public class ContinentResponse {
    private List<ContinentEntity> results;

    public List<ContinentEntity> getResults() {
        return results;
    }
}
