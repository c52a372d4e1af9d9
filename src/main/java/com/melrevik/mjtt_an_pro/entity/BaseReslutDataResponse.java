/*
 * Generic holder for a results list of any element type T, with a getter only.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class BaseReslutDataResponse<T> {

    private List<T> results;

    public List<T> getResults() {
        return results;
    }
}
