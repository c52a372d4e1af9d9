/*
 * Only wraps a list of radio banner responses, which is null when not populated.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.RadioBannerResonse;

import java.util.List;

public class RadioBannerEntity {

    private List<RadioBannerResonse> results;

    public List<RadioBannerResonse> getResults() {
        return results;
    }
}
