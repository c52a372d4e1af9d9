/*
 * Pairs a like_list of strings with a link_list of TraveledInfoEntity items, both exposed through
 * getters only.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class BrochureTraveledEntity {
    private List<String> like_list;
    private List<TraveledInfoEntity> link_list;

    public List<String> getLike_list() {
        return like_list;
    }

    public List<TraveledInfoEntity> getLink_list() {
        return link_list;
    }
}
