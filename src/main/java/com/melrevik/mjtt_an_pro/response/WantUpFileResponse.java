/*
 * Wraps the id returned under data; getData is null if data is absent.
 */
package com.melrevik.mjtt_an_pro.response;

public class WantUpFileResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
