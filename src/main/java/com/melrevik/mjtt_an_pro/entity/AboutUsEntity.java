/*
 * Read-only result that pairs a contact phone string with a list of AboutUsResponse items, exposed
 * through getters only.
 */
package com.melrevik.mjtt_an_pro.entity;

import com.melrevik.mjtt_an_pro.response.AboutUsResponse;

import java.util.List;

public class AboutUsEntity {

    private String wechat_phone;
    private List<AboutUsResponse> results;

    public String getWechat_phone() {
        return wechat_phone;
    }

    public List<AboutUsResponse> getResults() {
        return results;
    }
}
