/*
 * Models one page of point history: a flag telling whether another page exists, and this page's
 * entries, each with a title, a date and a point value.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class IntegralHisListInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean has_next;
        private List<ResultsBean> results;

        /**
         * Named getHas_next rather than isHas_next; a missing flag reads as false.
         */
        public boolean getHas_next() {
            return has_next;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private String title;
            private String date;
            /**
             * Kept as a String, so arithmetic needs parsing first and fails on non-numeric text.
             */
            private String point;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getPoint() {
                return point;
            }
        }
    }
}
