/*
 * Page of BannerEntity items: count, results and next and previous strings. All four are public
 * fields, and only results also has a getter.
 */
package com.melrevik.mjtt_an_pro.response;

import com.melrevik.mjtt_an_pro.entity.BannerEntity;

import java.util.List;

public class BannerResponse {
    public int count;
    public List<BannerEntity> results;
    public String next;
    public String previous;

    public List<BannerEntity> getResults() {
        return results;
    }
}
