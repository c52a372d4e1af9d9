/*
 * Holds the list of ChildScenicSpotResponse items from one result, with a getter only.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

import java.util.List;

public class ChildScenicSpotEntity {

    private List<ChildScenicSpotResponse> results;

    public List<ChildScenicSpotResponse> getResults() {
        return results;
    }
}
