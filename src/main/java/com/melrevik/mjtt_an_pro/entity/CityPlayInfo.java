/*
 * Nested plan result: data holds daily plans, each plan has a name, an image and details, and each
 * detail has a scene list of points with latitude, longitude and a next_walk_time int. All levels
 * are read-only.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class CityPlayInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DailyPlanBean> daily_plan;

        public List<DailyPlanBean> getDaily_plan() {
            return daily_plan;
        }

        /**
         * One plan entry, whose details list groups the scene points under it.
         */
        public static class DailyPlanBean {

            private String name;
            private String image;
            private List<DetailsBean> details;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            public static class DetailsBean {

                private List<SceneListBean> scene_list;

                public List<SceneListBean> getScene_list() {
                    return scene_list;
                }

                /**
                 * A point made of a latitude/longitude pair plus a next_walk_time int, all exposed
                 * through getters.
                 */
                public static class SceneListBean {

                    private double latitude;
                    private double longitude;
                    private int next_walk_time;

                    public double getLatitude() {
                        return latitude;
                    }

                    public double getLongitude() {
                        return longitude;
                    }

                    public int getNext_walk_time() {
                        return next_walk_time;
                    }
                }
            }
        }
    }
}
