/*
 * Holds search recommendation data: two integer counts and two lists, child_list and museum_list.
 * The beans of both lists have the same four fields, id, name, name_en and image, yet are separate
 * types. Every member is read-only through getters, so instances are only filled from outside.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class SearchRecs {

    /**
     * scene_count and spot_count are plain ints and read 0 when never filled, so 0 cannot be told
     * apart from a missing value.
     */
    private int scene_count;
    private int spot_count;
    private List<ChildListBean> child_list;
    private List<MuseumListBean> museum_list;

    public int getScene_count() {
        return scene_count;
    }

    public int getSpot_count() {
        return spot_count;
    }

    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    public List<MuseumListBean> getMuseum_list() {
        return museum_list;
    }

    public static class ChildListBean {

        private int id;
        private String name;
        private String name_en;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * Same shape as ChildListBean but a distinct class, so a list of one cannot be passed where a
     * list of the other is expected.
     */
    public static class MuseumListBean {

        private int id;
        private String name;
        private String name_en;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getImage() {
            return image;
        }
    }
}
