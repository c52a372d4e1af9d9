/*
 * Offers two payment options, single and total, each a PayItemBean with an id, a float price and a
 * title.
 */
package com.melrevik.mjtt_an_pro.response;

public class QuastionPayInfo {
    private PayItemBean single;
    private PayItemBean total;

    public PayItemBean getSingle() {
        return single;
    }

    public PayItemBean getTotal() {
        return total;
    }

    public static class PayItemBean {
        private int id;
        /**
         * Price is a float, so decimal values such as 0.1 are held only approximately.
         */
        private float price;
        private String title;

        public int getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
