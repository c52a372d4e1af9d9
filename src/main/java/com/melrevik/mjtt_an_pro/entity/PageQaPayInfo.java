/*
 * Describes two purchase offers side by side, a single offer and a total offer; each has an id, a
 * title, a float price and a valid day count, and the total offer also carries a question count.
 */
package com.melrevik.mjtt_an_pro.entity;

public class PageQaPayInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SingleBean single;
        private TotalBean total;

        public SingleBean getSingle() {
            return single;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class SingleBean {

            private int id;
            private String title;
            /**
             * A float, so decimal amounts can carry rounding error (0.1f, for example, is not
             * exactly one tenth); format the value before display.
             */
            private float price;
            private int valid_day;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public float getPrice() {
                return price;
            }

            public int getValid_day() {
                return valid_day;
            }
        }

        public static class TotalBean {

            private int id;
            private String title;
            private float price;
            private int valid_day;
            /**
             * Present only on the total offer, and defaults to 0 when absent.
             */
            private int qa_count;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public float getPrice() {
                return price;
            }

            public int getValid_day() {
                return valid_day;
            }

            public int getQa_count() {
                return qa_count;
            }
        }
    }
}
