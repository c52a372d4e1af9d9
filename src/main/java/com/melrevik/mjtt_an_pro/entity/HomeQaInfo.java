/*
 * Only wraps a nested type holding a question's id, title and city name; the outer class has no
 * fields.
 */
package com.melrevik.mjtt_an_pro.entity;

public class HomeQaInfo {


    public static class DataBean {

        /**
         * Boxed Integer, so getId returns null when unset, and unboxing that to int throws
         * NullPointerException.
         */
        private Integer id;
        private String title;
        private String city_name;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
