/*
 * Wraps a nested result holding an int id and a result string; getData returns null when no data
 * was populated, so check it before reading.
 */
package com.melrevik.mjtt_an_pro.entity;

public class ImageGPTResultEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String result;

        public int getId() {
            return id;
        }

        public String getResult() {
            return result;
        }
    }
}
