/*
 * Each method builds an event id by prefixing its arguments and sends it through
 * UMAnalyticUtil.analyticClickEvent. For example, bannerClick("A1") sends "banner_A1".
 */
package com.melrevik.mjtt_an_pro.util;

/**
 * User-behaviour events, sent through Umeng as click events.
 */
public class AnalyticUtil {

    public static void addCityToVisitList(String cityId, String cityName) {
        UMAnalyticUtil.analyticClickEvent("visit_city_" + cityId);
    }

    public static void bannerClick(String code) {
        UMAnalyticUtil.analyticClickEvent("banner_" + code);
    }

    /**
     * id and name are joined with underscores: ("7", "sale") sends "advertising_7_sale".
     */
    public static void homeAdvertising(String id, String name) {
        UMAnalyticUtil.analyticClickEvent("advertising_" + id + "_" + name);
    }
}
