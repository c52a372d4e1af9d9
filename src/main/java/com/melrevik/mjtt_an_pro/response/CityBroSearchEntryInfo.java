/*
 * Holds a bag_list of entries, each pairing an int id with a city record whose type comes from
 * CityBrochureEntryInfo, so both files share one city shape.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CityBroSearchEntryInfo {
    private List<BagListBean> bag_list;

    public List<BagListBean> getBag_list() {
        return bag_list;
    }

    public static class BagListBean {
        private CityBrochureEntryInfo.CityBean city;
        private int id;

        public CityBrochureEntryInfo.CityBean getCity() {
            return city;
        }

        public int getId() {
            return id;
        }
    }

}
