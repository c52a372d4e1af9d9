/*
 * Holds map and guide settings for one scenic area: feature flags, a map mode with an optional
 * custom image, a start centre, two corner points bounding the guide area, a guide radius, an
 * offline map price and a list of routes. The getters and setters appear before the fields they
 * touch. The nested RouteListBean and PointListBean classes give each route a list of coordinate
 * points. Nothing here computes with the values; callers read them and decide what to do.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class ScenicSpotMapResponse {
    public String getNavi_image() {
        return navi_image;
    }

    public void setNavi_image(String navi_image) {
        this.navi_image = navi_image;
    }

    /**
     * Declared between accessors rather than with the other fields, and this placement has no
     * effect on behaviour.
     */
    private String navi_image;

    public double getNavi_right_longitude() {
        return navi_right_longitude;
    }

    public void setNavi_right_longitude(double navi_right_longitude) {
        this.navi_right_longitude = navi_right_longitude;
    }

    public boolean isNameplate_search_show() {
        return nameplate_search_show;
    }

    public void setNameplate_search_show(boolean nameplate_search_show) {
        this.nameplate_search_show = nameplate_search_show;
    }

    /**
     * 缩放大小
     */
    private int scaling;

    public int getScaling() {
        return scaling;
    }

    public void setScaling(int scaling) {
        this.scaling = scaling;
    }
    public double getNavi_left_latitude() {
        return navi_left_latitude;
    }

    public void setNavi_left_latitude(double navi_left_latitude) {
        this.navi_left_latitude = navi_left_latitude;
    }

    public boolean isIs_icon() {
        return is_icon;
    }

    public void setIs_icon(boolean is_icon) {
        this.is_icon = is_icon;
    }

    public String getMap_type() {
        return map_type;
    }

    public void setMap_type(String map_type) {
        this.map_type = map_type;
    }

    /**
     * Typed Object, so it holds whatever value was set, including null as in the sample; callers
     * must check its type before using it.
     */
    public Object getMap_image() {
        return map_image;
    }

    public void setMap_image(Object map_image) {
        this.map_image = map_image;
    }

    public boolean isIs_navigation() {
        return is_navigation;
    }

    public void setIs_navigation(boolean is_navigation) {
        this.is_navigation = is_navigation;
    }

    /**
     * The left and right corner pairs together bound the guide area. In the sample the longitudes
     * run from 110.5 to 110.6, a width of 0.1 degree, and the latitudes from 23.5 to 24.4, a span
     * of 0.9 degree.
     */
    public double getNavi_left_longitude() {
        return navi_left_longitude;
    }

    public void setNavi_left_longitude(double navi_left_longitude) {
        this.navi_left_longitude = navi_left_longitude;
    }

    public boolean isRecognition_open() {
        return recognition_open;
    }

    public void setRecognition_open(boolean recognition_open) {
        this.recognition_open = recognition_open;
    }

    public double getCenter_longitude() {
        return center_longitude;
    }

    public void setCenter_longitude(double center_longitude) {
        this.center_longitude = center_longitude;
    }

    public double getNavi_right_latitude() {
        return navi_right_latitude;
    }

    public void setNavi_right_latitude(double navi_right_latitude) {
        this.navi_right_latitude = navi_right_latitude;
    }

    public double getCenter_latitude() {
        return center_latitude;
    }

    public void setCenter_latitude(double center_latitude) {
        this.center_latitude = center_latitude;
    }

    public boolean isIs_code_search_show() {
        return is_code_search_show;
    }

    public void setIs_code_search_show(boolean is_code_search_show) {
        this.is_code_search_show = is_code_search_show;
    }

    /**
     * Measured in kilometres per the field note, so the sample 0.5 means 500 m, and three decimals
     * give a finest step of 0.001 km, or 1 m.
     */
    public double getNavigation_radius() {
        return navigation_radius;
    }

    public void setNavigation_radius(double navigation_radius) {
        this.navigation_radius = navigation_radius;
    }

    public List<RouteListBean> getRoute_list() {
        return route_list;
    }

    public void setRoute_list(List<RouteListBean> route_list) {
        this.route_list = route_list;
    }

    /**
     * The sample value 12 means 12 yuan; because the field is a double, a price such as 12.5 keeps
     * its fraction.
     */
    public double getOffline_map_price() {
        return offline_map_price;
    }

    public void setOffline_map_price(double offline_map_price) {
        this.offline_map_price = offline_map_price;
    }

    /**
     * nameplate_search_show : false
     * recognition_open : false
     * is_code_search_show : false
     * is_icon : false
     * map_type : M
     * map_image : null
     * is_navigation : false
     * route_list : [{"name":"路线1","sort":1,"point_list":[{"longitude":123,"latitude":52,"sort":1},{"longitude":123,"latitude":52,"sort":2}]}]
     * center_longitude : 114.05699378090242
     * center_latitude : 22.547369129740498
     * navi_left_longitude : 110.5
     * navi_left_latitude : 23.5
     * navi_right_longitude : 110.6
     * navi_right_latitude : 24.4
     * navigation_radius : 0.5
     * offline_map_price : 12
     */
    // 是否展示园区地图搜索条
    private boolean nameplate_search_show;
    //是否打开语音识别功能
    private boolean recognition_open;
    //语音识别时是否默认展示景点码
    private boolean is_code_search_show;
    //是否展示可爱的小图标
    private boolean is_icon;
    //地图模式 U-用户自定义（map_image）M-地图模式（map_image值为空）
    private String map_type;
    //自定义地图图片（map_type为U时该值必填）
    private Object map_image;
    //是否开启电子导览
    private boolean is_navigation;
    //小程序初始化定位经度
    private double center_longitude;
    //小程序初始化定位纬度
    private double center_latitude;
    //导览线路边界点-左上角经度
    private double navi_left_longitude;
    //导览线路边界点-左上角纬度
    private double navi_left_latitude;
    //导览线路边界点-右上角经度
    private double navi_right_longitude;
    //导览线路边界点-右上角纬度
    private double navi_right_latitude;
    //定义导览的有效半径，如果在园区的有效半径范围内, 用户点击导览，则显示【从当前起点出发】选项，否则不显示   目前支持3位小数，单位KM
    private double navigation_radius;
    //离线地图下载价格,单位元
    private double offline_map_price;
    /**
     * Routes stay in the order they were set, because nothing here sorts by RouteListBean.sort;
     * any ordering by that value is left to callers.
     */
    private List<RouteListBean> route_list;

    /**
     * A static nested class, so route objects can be created without an outer map instance.
     */
    public static class RouteListBean {
        /**
         * name : 路线1
         * sort : 1
         * point_list : [{"longitude":123,"latitude":52,"sort":1},{"longitude":123,"latitude":52,"sort":2}]
         */

        private String name;
        /**
         * An ordering value carried with the route, 1 for the route in the sample.
         */
        private int sort;
        /**
         * The points of this route; each point's own sort value gives its place, 1 and 2 in the
         * sample.
         */
        private List<PointListBean> point_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<PointListBean> getPoint_list() {
            return point_list;
        }

        public void setPoint_list(List<PointListBean> point_list) {
            this.point_list = point_list;
        }

        /**
         * One coordinate of a route held as doubles; the sample's whole numbers 123 and 52 are
         * stored as 123.0 and 52.0.
         */
        public static class PointListBean {
            /**
             * longitude : 123
             * latitude : 52
             * sort : 1
             */

            private double longitude;
            private double latitude;
            private int sort;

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
