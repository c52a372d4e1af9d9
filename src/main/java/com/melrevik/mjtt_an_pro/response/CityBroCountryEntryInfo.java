/*
 * Envelope with a code, a msg and a list of DataBean entries. Each entry holds a bag_count, an
 * image, a name and a country_list of CountryListBean items. The data nests two levels deep, and
 * every level is read-only through getters.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CityBroCountryEntryInfo {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int bag_count;
        private List<DataBean.CountryListBean> country_list;
        private String image;
        private String name;

        public int getBag_count() {
            return bag_count;
        }

        public List<DataBean.CountryListBean> getCountry_list() {
            return country_list;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        /**
         * Innermost level: one country's integer id and its name.
         */
        public static class CountryListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

    }
}
