/*
 * Holds one entry with an author, id, image, link, title and two counters; like_num and page_view
 * are the only fields with setters, so only the counters can be changed in place.
 */
package com.melrevik.mjtt_an_pro.response;

public class TraveledInfoEntity {
    private AuthorBean author;
    private String id;
    private String image;
    private int like_num;
    private String link;
    private int page_view;
    private String title;

    public AuthorBean getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getLink() {
        return link;
    }

    public int getPage_view() {
        return page_view;
    }

    public void setPage_view(int page_view) {
        this.page_view = page_view;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Nested author with avatar and name, read-only; author itself may be null, so check it before
     * reading these.
     */
    public static class AuthorBean {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
