/*
 * Models a response as one data object holding city, continent and scene lists plus a banner image
 * string. Each list element is a static inner class whose fields are read-only. Two album types
 * are declared alongside the list types, but DataBean holds no field of either.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class HomeHotsResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CityListBean> city_list;
        private List<ContinentListBean> continent_list;
        private List<SceneListBean> scene_list;
        private String qa_banner_image;

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public List<ContinentListBean> getContinent_list() {
            return continent_list;
        }

        public List<SceneListBean> getScene_list() {
            return scene_list;
        }

        public String getQa_banner_image() {
            return qa_banner_image;
        }


        /**
         * Groups albums under a name; its list element type is AlbumListBean, qualified through
         * DataBean.
         */
        public static class AlbumGroupListBean {
            private List<DataBean.AlbumListBean> album_list;
            private String group_name;

            public List<DataBean.AlbumListBean> getAlbum_list() {
                return album_list;
            }

            public String getGroup_name() {
                return group_name;
            }
        }

        public static class AlbumListBean {
            private int id;
            private String image;
            private String name;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * City card with an int id, image, name and a stored scene_num count.
         */
        public static class CityListBean {
            private int id;
            private String image;
            private String name;
            private int scene_num;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getScene_num() {
                return scene_num;
            }
        }

        /**
         * Declares no fields, so continent_list elements expose nothing; only the number of
         * elements in the list carries information.
         */
        public static class ContinentListBean {
        }

        /**
         * Scene card whose spot_num count and tag string are returned as stored.
         */
        public static class SceneListBean {
            private int id;
            private String image;
            private String name;
            private int spot_num;
            private String tag;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getSpot_num() {
                return spot_num;
            }

            public String getTag() {
                return tag;
            }
        }

    }
}
