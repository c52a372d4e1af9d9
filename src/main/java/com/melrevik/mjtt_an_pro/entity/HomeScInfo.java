/*
 * Describes a list of home-page sections, each with a type number, a name, two images, a jump id
 * and three lists of cities, countries and scenic areas. Nothing in the class ties the type value
 * to which of the three lists is filled, so readers should null-check each list. All fields are
 * read-only; ints default to 0 and lists to null when not populated.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class HomeScInfo {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A plain int with no constants defined here, so the meaning of each value is decided by
         * the code that reads it.
         */
        private int type;
        private String name;
        private String image;
        private String back_image;
        /**
         * Defaults to 0 when unset, so a missing id cannot be told apart from a real id of 0.
         */
        private int jump_id;
        private List<CityListBean> city_list;
        private List<CountryListBean> country_list;
        private List<ScenicListBean> scenic_list;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getBack_image() {
            return back_image;
        }

        public int getJump_id() {
            return jump_id;
        }

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public List<CountryListBean> getCountry_list() {
            return country_list;
        }

        public List<ScenicListBean> getScenic_list() {
            return scenic_list;
        }

        /**
         * One city entry; scene_num is a plain count that defaults to 0 when absent.
         */
        public static class CityListBean {

            private int id;
            private String name;
            private String image;
            private int scene_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getScene_num() {
                return scene_num;
            }
        }

        /**
         * One country entry; city_num is a plain count that defaults to 0 when absent.
         */
        public static class CountryListBean {

            private int id;
            private String name;
            private String image;
            private int city_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public int getCity_num() {
                return city_num;
            }
        }

        /**
         * One scenic-area entry with a free-form tag string; spot_num defaults to 0 when absent.
         */
        public static class ScenicListBean {

            private int id;
            private String name;
            private String image;
            private String tag;
            private int spot_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getTag() {
                return tag;
            }

            public int getSpot_num() {
                return spot_num;
            }
        }
    }
}
