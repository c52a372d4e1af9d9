/*
 * Describes a rule text and a set of purchasable options; each option pairs an id with a coin
 * amount and a point amount, all plain ints that default to 0 when absent.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class IntegralChoInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String rule;
        private List<OptionsBean> options;

        public String getRule() {
            return rule;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        /**
         * Each option stands alone, and no ratio between coin and point is enforced here.
         */
        public static class OptionsBean {

            private int pid;
            private int coin;
            private int point;

            public int getPid() {
                return pid;
            }

            public int getCoin() {
                return coin;
            }

            public int getPoint() {
                return point;
            }
        }
    }
}
