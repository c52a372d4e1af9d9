/*
 * Models a nested search-hot result: data holds hot_countries, a list of titled groups that each
 * list countries with an id, image and name, and scenes, a list of scenes with an id, image, name
 * and spot_sum count. Every class has getters only, so unset fields stay null or 0, and code
 * walking from data into either list and its items should check each level for null.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class SearchHotEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotCountriesBean> hot_countries;
        private List<Scenes> scenes;

        public List<HotCountriesBean> getHot_countries() {
            return hot_countries;
        }

        public List<Scenes> getScenes() {
            return scenes;
        }


        /**
         * One titled group; its id names the group, while each Countries entry inside carries its
         * own separate id.
         */
        public static class HotCountriesBean {
            private List<HotCountriesBean.Countries> countries;
            private int id;
            private String title;

            public List<HotCountriesBean.Countries> getCountries() {
                return countries;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public static class Countries {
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

        }

        public static class Scenes {
            private int id;
            private String image;
            private String name;
            private int spot_sum;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getSpot_sum() {
                return spot_sum;
            }
        }

    }
}
