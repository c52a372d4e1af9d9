/*
 * Models one city brochure as a tree of plain value objects. The top level carries the city, intro
 * text and image, scene counts, map image, play time and version, and nests daily plans, plan
 * images, restaurants and scenes as lists of static inner classes. Daily plans hold details, which
 * hold their own scene entries, while scene list entries hold a scene record and a spot list.
 * Every type exposes getters, and setters exist mostly for image fields and for the daily plan,
 * restaurant and scene lists. No method validates or copies, so each list getter returns the same
 * reference held in its field.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CityBrochureEntryInfo {
    /**
     * City reference of the same CityBean type that CityBroSearchEntryInfo.BagListBean uses, so
     * search entries and brochures describe a city identically.
     */
    private CityBean city;
    /**
     * Days of the plan; each DailyPlanBean nests DailyDetailBean entries that in turn list
     * DailySceneBean items, giving three levels to walk when reading the itinerary.
     */
    private List<DailyPlanBean> daily_plan;
    private int id;
    private String intro;
    private String intro_image;
    private IntroSceneBean intro_scene;
    /**
     * main_scene_count and total_scene_count are stored numbers, not derived from scene_list, and
     * nothing in this class keeps them in step with the list size.
     */
    private int main_scene_count;
    private String map_image;
    private List<PlanImageBean> plan_image_list;
    private String play_time;
    private List<RestaurantListBean> restaurant_list;
    private List<SceneListBean> scene_list;
    private int total_scene_count;
    private String version;

    public CityBean getCity() {
        return city;
    }

    public List<DailyPlanBean> getDaily_plan() {
        return daily_plan;
    }

    /**
     * Replaces the list reference wholesale; the caller's list becomes the one later returned by
     * getDaily_plan, so changes made to it afterwards show up here too.
     */
    public void setDaily_plan(List<DailyPlanBean> daily_plan) {
        this.daily_plan = daily_plan;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntro_image() {
        return intro_image;
    }

    public void setIntro_image(String intro_image) {
        this.intro_image = intro_image;
    }

    public IntroSceneBean getIntro_scene() {
        return intro_scene;
    }

    public int getMain_scene_count() {
        return main_scene_count;
    }

    public String getMap_image() {
        return map_image;
    }

    public void setMap_image(String map_image) {
        this.map_image = map_image;
    }

    public List<PlanImageBean> getPlan_image_list() {
        return plan_image_list;
    }

    public String getPlay_time() {
        return play_time;
    }

    public List<RestaurantListBean> getRestaurant_list() {
        return restaurant_list;
    }

    public void setRestaurant_list(List<RestaurantListBean> restaurant_list) {
        this.restaurant_list = restaurant_list;
    }

    public List<SceneListBean> getScene_list() {
        return scene_list;
    }

    public void setScene_list(List<SceneListBean> scene_list) {
        this.scene_list = scene_list;
    }

    public int getTotal_scene_count() {
        return total_scene_count;
    }

    public String getVersion() {
        return version;
    }

    /**
     * City identity used by both this brochure and the search entries; holds only id, name and
     * image, all read-only.
     */
    public static class CityBean {
        private int id;
        private String name;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * One titled block within a day, listing the scenes that belong to it.
     */
    public static class DailyDetailBean {
        private List<DailySceneBean> scene_list;
        private String title;

        public List<DailySceneBean> getScene_list() {
            return scene_list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A named day holding its detail blocks in list order.
     */
    public static class DailyPlanBean {
        private List<DailyDetailBean> details;
        private String name;

        public List<DailyDetailBean> getDetails() {
            return details;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Scene as it appears inside a daily plan; sort and is_major are stored values, and nothing in
     * this class orders or filters scenes by them.
     */
    public static class DailySceneBean {
        private int id;
        private String image;
        private String name;
        private String name_en;
        private String play_time;
        private int sort;
        private boolean is_major;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getPlay_time() {
            return play_time;
        }

        public int getSort() {
            return sort;
        }

        /**
         * The accessor keeps the field's is_ prefix, which is why it reads isIs_major.
         */
        public boolean isIs_major() {
            return is_major;
        }
    }

    /**
     * Dish listed under a restaurant; its name is read-only while its image can be replaced.
     */
    public static class DishListInfo {
        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Scene featured in the brochure introduction, identified by an int id alongside its image and
     * name.
     */
    public static class IntroSceneBean {
        private int id;
        private String image;
        private String name;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Named image attached to the plan; the only nested type here whose name as well as image can
     * be set.
     */
    public static class PlanImageBean {
        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Restaurant entry with its dishes, descriptive text fields and a coordinate pair; price and
     * special_dishes are strings, so they are returned exactly as stored rather than computed.
     */
    public static class RestaurantListBean {
        private List<DishListInfo> dish_list;
        private String env;
        private String intro;
        private String intro_image;
        /**
         * Latitude and longitude default to 0.0 if never set, the same value as a real position on
         * the equator at the prime meridian.
         */
        private double latitude;
        private double longitude;
        private String name;
        private String open_time;
        private String price;
        private String special_dishes;
        private String traffic;

        public List<DishListInfo> getDish_list() {
            return dish_list;
        }

        public String getEnv() {
            return env;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntro_image() {
            return intro_image;
        }

        public void setIntro_image(String intro_image) {
            this.intro_image = intro_image;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecial_dishes() {
            return special_dishes;
        }

        public String getTraffic() {
            return traffic;
        }
    }

    /**
     * Scene with its practical details and a list of spots; spot_count is a stored number kept
     * separately from the size of spot_list.
     */
    public static class SceneListBean {
        private String cover_image;
        private String intro;
        private String open_time;
        private String play_time;
        /**
         * The nested SceneBean supplies the scene's id, name, image and coordinates, while this
         * outer class holds the descriptive text.
         */
        private SceneListBean.SceneBean scene;
        private int spot_count;
        private List<SceneListBean.SpotListBean> spot_list;
        private String ticket;
        private String tips;
        private String traffic;
        private String website;

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getIntro() {
            return intro;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getPlay_time() {
            return play_time;
        }

        public SceneListBean.SceneBean getScene() {
            return scene;
        }

        public int getSpot_count() {
            return spot_count;
        }

        public List<SceneListBean.SpotListBean> getSpot_list() {
            return spot_list;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTips() {
            return tips;
        }

        public String getTraffic() {
            return traffic;
        }

        public String getWebsite() {
            return website;
        }

        /**
         * Scene identity with coordinates; only the image can be replaced after the object exists.
         */
        public static class SceneBean {
            private int id;
            private String image;
            private double latitude;
            private double longitude;
            private String name;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Named spot inside a scene; its image is settable, its name is not.
         */
        public static class SpotListBean {
            private String image;
            private String name;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }
        }

    }
}
