/*
 * Models one page of questions within a set: the set id, a has-next flag, and a list of the same
 * question items that HomeQaPagInfo uses.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class PlayQaPagInfo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int set_id;
        private boolean has_next;
        private List<HomeQaPagInfo.DataBean> results;

        public int getSet_id() {
            return set_id;
        }

        /**
         * A missing flag reads as false.
         */
        public boolean getHas_next() {
            return has_next;
        }

        public List<HomeQaPagInfo.DataBean> getResults() {
            return results;
        }
    }
}
