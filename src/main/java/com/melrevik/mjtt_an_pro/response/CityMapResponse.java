/*
 * Holds the map settings for one city together with its routes as a plain tree of getter/setter
 * beans with no logic of its own. The outer object gives a centre coordinate, a zoom value, two
 * corner coordinates and a price. route_list nests RouteListBean objects, and each of those nests
 * PointListBean objects in point_list. Nothing here sorts, validates or copies data. Lists are
 * stored and returned as the same references, so a caller who changes a returned list changes this
 * object.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CityMapResponse {

    /**
     * Centre point as latitude/longitude doubles. An unset value reads as 0.0, which is also a
     * real coordinate, so 0.0 cannot tell "missing" apart from a point on the equator or the prime
     * meridian.
     */
    private double center_latitude;
    private double center_longitude;
    /**
     * Integer zoom value for the city map. Like every primitive field here, it stays 0 when never
     * set.
     */
    private int scaling;
    /**
     * These four doubles form two coordinate pairs, one labelled left and one labelled right, each
     * stored independently. No code here checks that the left values are smaller than the right
     * ones.
     */
    private double range_left_latitude;
    private double range_left_longitude;
    private double range_right_latitude;
    private double range_right_longitude;
    /**
     * Price held as an int. This class does not fix its unit.
     */
    private int offline_map_price;
    /**
     * Null until set, so getRoute_list returns null rather than an empty list in that case;
     * callers must check before iterating.
     */
    private List<RouteListBean> route_list;

    public double getCenter_latitude() {
        return center_latitude;
    }

    public void setCenter_latitude(double center_latitude) {
        this.center_latitude = center_latitude;
    }

    public double getCenter_longitude() {
        return center_longitude;
    }

    public void setCenter_longitude(double center_longitude) {
        this.center_longitude = center_longitude;
    }

    public int getScaling() {
        return scaling;
    }

    public void setScaling(int scaling) {
        this.scaling = scaling;
    }

    public double getRange_left_latitude() {
        return range_left_latitude;
    }

    public void setRange_left_latitude(double range_left_latitude) {
        this.range_left_latitude = range_left_latitude;
    }

    public double getRange_left_longitude() {
        return range_left_longitude;
    }

    public void setRange_left_longitude(double range_left_longitude) {
        this.range_left_longitude = range_left_longitude;
    }

    public double getRange_right_latitude() {
        return range_right_latitude;
    }

    public void setRange_right_latitude(double range_right_latitude) {
        this.range_right_latitude = range_right_latitude;
    }

    public double getRange_right_longitude() {
        return range_right_longitude;
    }

    public void setRange_right_longitude(double range_right_longitude) {
        this.range_right_longitude = range_right_longitude;
    }

    public List<RouteListBean> getRoute_list() {
        return route_list;
    }

    public void setRoute_list(List<RouteListBean> route_list) {
        this.route_list = route_list;
    }

    public int getOffline_map_price() {
        return offline_map_price;
    }

    public void setOffline_map_price(int offline_map_price) {
        this.offline_map_price = offline_map_price;
    }

    /**
     * One route of the city map, declared as a static nested class so it can be created without an
     * outer CityMapResponse instance. Its fields fall into two blocks: descriptive ones at the top
     * and a second block (images, point list, audio count) further down. Both blocks are ordinary
     * fields of the same object.
     */
    public static class RouteListBean {

        private int id;
        private int city;
        private String name;
        private String color;
        private String intro_image;
        private String tag_text;
        private String intro_text;
        private double latitude;
        private double longitude;
        /**
         * Per-route zoom value, kept separately from the outer scaling.
         */
        private int zoom_scale;
        /**
         * Boxed Boolean rather than boolean, so it has three states: true, false, and null when
         * never set. Unboxing a null, for example in if (route.getIs_locked()), throws
         * NullPointerException.
         */
        private Boolean is_locked;
        /**
         * Ordering key held as a plain int; nothing in this class sorts by it.
         */
        private int sort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIntro_image() {
            return intro_image;
        }

        public void setIntro_image(String intro_image) {
            this.intro_image = intro_image;
        }

        public String getTag_text() {
            return tag_text;
        }

        public void setTag_text(String tag_text) {
            this.tag_text = tag_text;
        }

        public String getIntro_text() {
            return intro_text;
        }

        public void setIntro_text(String intro_text) {
            this.intro_text = intro_text;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getZoom_scale() {
            return zoom_scale;
        }

        public void setZoom_scale(int zoom_scale) {
            this.zoom_scale = zoom_scale;
        }

        public Boolean getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(Boolean is_locked) {
            this.is_locked = is_locked;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        private String line_image;
        private String nb_name;
        private String nb_avatar;
        private String nb_intro;
        /**
         * Points of this route in their stored order. The field is null until set, and the getter
         * returns the same list reference.
         */
        private List<PointListBean> point_list;
        /**
         * Count stored as given; it is not derived from point_list or any other field.
         */
        private int audio_count;

        public String getLine_image() {
            return line_image;
        }

        public void setLine_image(String line_image) {
            this.line_image = line_image;
        }

        public String getNb_name() {
            return nb_name;
        }

        public void setNb_name(String nb_name) {
            this.nb_name = nb_name;
        }

        public String getNb_avatar() {
            return nb_avatar;
        }

        public void setNb_avatar(String nb_avatar) {
            this.nb_avatar = nb_avatar;
        }

        public String getNb_intro() {
            return nb_intro;
        }

        public void setNb_intro(String nb_intro) {
            this.nb_intro = nb_intro;
        }

        public List<PointListBean> getPoint_list() {
            return point_list;
        }

        public void setPoint_list(List<PointListBean> point_list) {
            this.point_list = point_list;
        }

        public int getAudio_count() {
            return audio_count;
        }

        public void setAudio_count(int audio_count) {
            this.audio_count = audio_count;
        }

        /**
         * One coordinate point of a route, also a static nested class so it can exist on its own.
         */
        public static class PointListBean {

            private double latitude;
            private double longitude;
            private int sort;
            /**
             * Integer link to a route, stored as given. Nothing checks it against the id of the
             * enclosing RouteListBean.
             */
            private int route;

            public int getRoute() {
                return route;
            }

            public void setRoute(int route) {
                this.route = route;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
