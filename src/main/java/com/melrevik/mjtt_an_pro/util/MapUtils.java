/*
 * Geographic helpers for a Mapbox map: kilometre distances through Turf, conversion of GCJ-02
 * coordinates to WGS-84, and intents that open Baidu Maps or Google Maps for routing.
 * gcj02_To_Gps84 calls offset, which combines transformLat and transformLon with the ellipsoid
 * constants. isInstallByread lets callers check that a map app is present before starting its
 * intent.
 */
package com.melrevik.mjtt_an_pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.melrevik.mjtt_an_pro.base.BaseApplication;

/**
 * Coordinate conversion (GCJ-02 to WGS-84), distances and hand-over to map apps for navigation.
 */
public class MapUtils {

    /**
     * Used for every degree-to-radian conversion and every sine term below.
     */
    private static final double PI = 3.1415926535897932384626;
    // Krasovsky 1940 ellipsoid, on which GCJ-02 is defined
    private static final double A = 6378245.0;
    /**
     * Square of the first eccentricity of that ellipsoid.
     */
    private static final double EE = 0.00669342162296594323;

    // Distance in kilometres between two points
    public static double getDistance(Point start, Point end) {
        // Turf measures the great-circle distance between the points.
        return TurfMeasurement.distance(start, end, TurfConstants.UNIT_KILOMETERS);
    }

    /**
     * GCJ-02 (the Chinese map datum AMap reports) to WGS-84: {latitude, longitude}. Points
     * outside China are returned unchanged.
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // offset treats the input as if it were WGS-84 and returns where that point would land in
        // GCJ-02.
        double[] offset = offset(lat, lon);
        // One-step inverse that assumes the shift changes slowly. The true point is about input -
        // (offset(input) - input), which is 2*input - offset(input). So a 0.002° latitude shift
        // computed at the input is subtracted once from it.
        return new double[]{lat * 2 - offset[0], lon * 2 - offset[1]};
    }

    /**
     * The same conversion, wrapped in a Mapbox LatLng.
     */
    public static LatLng gcj02_To_Gps84_latlng(double lat, double lon) {
        double[] gps = gcj02_To_Gps84(lat, lon);
        return new LatLng(gps[0], gps[1]);
    }

    // The GCJ-02 position of a WGS-84 point
    private static double[] offset(double lat, double lon) {
        // The terms are taken relative to 105°E, 35°N and come out in metres; the lines below turn
        // them into degrees.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        // 1 - e²·sin²φ, shared by both radii of curvature below.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts metres to degrees of latitude by dividing by the meridian radius
        // A(1-e²)/(1-e²sin²φ)^1.5 times π/180.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        // Converts metres to degrees of longitude by dividing by the parallel radius
        // A/√(1-e²sin²φ)·cosφ times π/180.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static boolean outOfChina(double lat, double lon) {
        // A rectangle rather than the border, so points in neighbouring countries that fall inside
        // the box are still shifted.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * x and y are degrees east of 105°E and north of 35°N; transformLon takes the same inputs.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Opens Baidu Maps route planning. origin and destination are "lat,lng" (an empty origin means
     * the current position); mode 0 drives, 1 walks.
     */
    public static void goToBaiduNaviActivity(Context context, String origin, String destination, int mode) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (origin != null && origin.length() > 0) {
            uri.append("origin=").append(origin).append("&");
        }
        // coord_type=wgs84 tells Baidu the points are WGS-84. Any mode other than 0 walks.
        uri.append("destination=").append(destination)
                .append("&coord_type=wgs84")
                .append("&mode=").append(mode == 0 ? "driving" : "walking")
                .append("&src=").append(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Limits the intent to Baidu Maps. Without it installed, startActivity throws
        // ActivityNotFoundException, which isInstallByread can rule out beforehand.
        intent.setPackage("com.baidu.BaiduMap");
        // NEW_TASK lets a non-Activity Context start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Opens Google Maps navigation to lat,lon from the current position; mode 0 drives, 1 walks
    public static void goToGoogleNavActivity(Context context, String lat, String lon, int mode) {
        // ("39.9", "116.4", 1) gives google.navigation:q=39.9,116.4&mode=w; navigation starts from
        // the device position.
        Uri uri = Uri.parse("google.navigation:q=" + lat + "," + lon + "&mode=" + (mode == 0 ? "d" : "w"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isInstallByread(String packageName) {
        // Checks with the application instance, for callers with no Activity at hand.
        return isInstalled(BaseApplication.getInstance(), packageName);
    }

    public static boolean isInstallByread(Activity activity, String packageName) {
        return isInstalled(activity, packageName);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package the PackageManager doesn't
            // know, which is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
