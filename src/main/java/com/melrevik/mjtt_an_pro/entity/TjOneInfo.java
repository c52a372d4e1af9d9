/*
 * Models a response with an integer code and a DataBean, which holds an image string and an
 * AlbumBean with an id and a topic_title. All values are only read through getters, and each
 * nested object stays null unless it is filled.
 */
package com.melrevik.mjtt_an_pro.entity;

public class TjOneInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private AlbumBean album;

        public String getImage() {
            return image;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        public static class AlbumBean {

            private int id;
            private String topic_title;

            public int getId() {
                return id;
            }

            public String getTopic_title() {
                return topic_title;
            }
        }
    }
}
