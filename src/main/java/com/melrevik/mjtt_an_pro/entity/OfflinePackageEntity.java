/*
 * Holds a total count and a list of offline package responses; nothing here forces count to equal
 * the list's size.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.OfflinePackageResponse;

import java.util.List;

public class OfflinePackageEntity {

    private int count;
    private List<OfflinePackageResponse> results;

    public int getCount() {
        return count;
    }

    public List<OfflinePackageResponse> getResults() {
        return results;
    }
}
