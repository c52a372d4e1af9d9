/*
 * Models a city search result: results holds one ResultsBean per match, each with an id, name and
 * name_en, the city and country names and an integer sub_count. Every member is read-only through
 * getters, so instances are only filled from outside.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class SearchByCityEntity {

    /**
     * Has no initializer, so it stays null unless the object is filled; an empty search and an
     * unfilled object look different to callers.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private int id;
        private String name;
        private String name_en;
        private String city_name;
        private String country_name;
        private int sub_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public int getSub_count() {
            return sub_count;
        }
    }
}
