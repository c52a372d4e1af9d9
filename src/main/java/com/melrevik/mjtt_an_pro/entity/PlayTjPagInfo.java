/*
 * Holds a response code and a list of topics, each with an int id, a title and an image string;
 * the list is null when not populated.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class PlayTjPagInfo {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String topic_title;
        private String topic_image;

        public int getId() {
            return id;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public String getTopic_image() {
            return topic_image;
        }
    }
}
