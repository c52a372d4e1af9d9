/*
 * Draws one AMap driving path as a polyline and adds start and end markers. The line is either a
 * single drive colour or coloured per point from the path's TMC traffic sections. addToMap builds
 * the geometry and caches the converted points. getLatLngBounds uses those cached points so that
 * zoomToSpan can fit the camera to the whole route; before addToMap runs, only the start and end
 * points are fitted. The map, start, end and marker fields are inherited from RouteOverlay.
 */
package com.melrevik.mjtt_an_pro.map.amapOver;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.Scanner;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends RouteOverlay {
    private Context mContext;
    private DrivePath drivePath;
    /**
     * Converted points of the last addToMap call, in step order; null before the first call and
     * read by getLatLngBounds.
     */
    private List<LatLng> mLatLngsOfPath;
    /**
     * TMC sections of every step, concatenated in step order; rebuilt on each addToMap call.
     */
    private List<TMC> tmcs;
    private PolylineOptions dPolylineOptions;
    private PolylineOptions mPolylineOptionscolor;
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
    private boolean throughPointMarkerVisible = true;
    private boolean isColorfulline = true;
    /**
     * Read when the polyline options are built, so a change applies to the next addToMap call. A
     * value of 0 makes addToMap return null before drawing anything.
     */
    private float mWidth = 25f;

    public DrivingRouteOverlay(Context context, AMap amap,
                               DrivePath drivePath, LatLonPoint startPoint,
                               LatLonPoint endPoint) {
        super(context);
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = drivePath;
        // Converted eagerly, so a null start or end point throws here in the constructor.
        this.startPoint = convertToLatLng(startPoint);
        this.endPoint = convertToLatLng(endPoint);
    }


    /**
     * 设置拥堵路段是否彩色光带显示，默认开启。
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * 获取路线显示的宽度
     *
     * @return 返回路线显示的宽度
     */
    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    public void setRouteWidth(float width) {
        mWidth = width;
    }

    /**
     * 添加驾车路线添加到地图上显示。
     */
    public Polyline addToMap() {
        // Runs before the null checks, so even an early return leaves a fresh, empty options
        // object behind.
        initPolylineOptions();
        try {
            if (mAMap == null || mWidth == 0 || drivePath == null) {
                return null;
            }

            // Fresh lists on each call keep points and TMCs from an earlier path out of this one.
            mLatLngsOfPath = new ArrayList<LatLng>();
            tmcs = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> latlonPoints = step.getPolyline();
                List<TMC> tmcSection = step.getTMCs();
                tmcs.addAll(tmcSection);
                // A step with an empty polyline throws here; the catch below turns that into a
                // null result.
                LatLng mLatLngstar = convertToLatLng(latlonPoints.get(0));
                addDrivingStationMarkers(step, mLatLngstar);
                for (LatLonPoint latlonpoint : latlonPoints) {
                    LatLng mLatLng = convertToLatLng(latlonpoint);
                    dPolylineOptions.add(mLatLng);
                    mLatLngsOfPath.add(mLatLng);
                }
            }
            // Clearing any existing markers first means repeated calls replace the start and end
            // markers instead of stacking them.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            addStartAndEndMarker();
            // Traffic colouring is used only when it is enabled and at least one step reported TMC
            // sections; otherwise the plain single-colour line is drawn.
            if (isColorfulline && tmcs.size() > 0) {
                colorWayUpdate(tmcs);
                return showcolorPolyline();
            } else {
                return showPolyline();
            }

        } catch (Throwable t) {
            // Any failure, including one thrown while drawing, is logged and the method returns
            // null.
            t.printStackTrace();
        }
        return null;
    }

    private void initPolylineOptions() {
        dPolylineOptions = null;
        dPolylineOptions = new PolylineOptions();
        dPolylineOptions.color(getDriveColor()).width(getRouteWidth());
    }

    private Polyline showPolyline() {
        return addPolyLine(dPolylineOptions);
    }

    private Polyline showcolorPolyline() {
        return addPolyLine(mPolylineOptionscolor);
    }

    /**
     * 绘制分段颜色的路段
     */
    private void colorWayUpdate(List<TMC> segments) {
        if (mAMap == null) {
            return;
        }
        if (segments == null || segments.size() <= 0) {
            return;
        }
        mPolylineOptionscolor = null;
        // No single colour is set here; the colours come only from the colorValues list built
        // below.
        mPolylineOptionscolor = new PolylineOptions()
                .width(getRouteWidth());
        List<Integer> colorList = new ArrayList<Integer>();
        TMC segWay = segments.get(0);
        // The first point of the first section seeds the line, with the drive colour as its
        // colour.
        LatLng mLatLngTMC = convertToLatLng(segWay.getPolyline().get(0));
        mPolylineOptionscolor.add(mLatLngTMC);
        int nextColor = 0;
        colorList.add(getDriveColor());
        for (int i = 0; i < segments.size(); i++) {
            TMC segmentWay = segments.get(i);
            nextColor = getcolor(segmentWay.getStatus());
            List<LatLonPoint> segmentPolyline = segmentWay.getPolyline();
            // Starting at j = 1 skips each section's first point. For sections of 3 and 2 points,
            // the vertices are section one's points 0 to 2 and section two's point 1. The colours
            // are the drive colour, section one's colour twice, section two's colour, then the
            // drive colour appended below.
            for (int j = 1; j < segmentPolyline.size(); j++) {
                mPolylineOptionscolor.add(convertToLatLng(segmentPolyline.get(j)));
                colorList.add(nextColor);
            }
        }
        nextColor = getDriveColor();
        colorList.add(nextColor);
        mPolylineOptionscolor.colorValues(colorList);
    }

    /**
     * Four known status strings map to green, yellow, red and a fixed dark colour; any other
     * string gets the default colour. A null status throws NullPointerException on equals.
     */
    private int getcolor(String status) {
        if (status.equals("畅通")) {
            return Color.GREEN;
        }
        if (status.equals("缓行")) {
            return Color.YELLOW;
        }
        if (status.equals("拥堵")) {
            return Color.RED;
        }
        if (status.equals("严重拥堵")) {
            return Color.parseColor("#990033");
        }
        return Color.parseColor("#537edc");
    }

    /**
     * LatLonPoint转化为LatLng。
     */
    @Override
    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        // Always includes start and end; the route points are added only after addToMap has filled
        // mLatLngsOfPath.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (mLatLngsOfPath != null && mLatLngsOfPath.size() > 0) {
            for (int i = 0; i < mLatLngsOfPath.size(); i++) {
                b.include(mLatLngsOfPath.get(i));
            }

        }
        return b.build();
    }

    /**
     * 移动镜头到当前的视角。
     */
    @Override
    public void zoomToSpan() {
        // Skipped when startPoint is null or no map is set. The camera animates to the bounds with
        // padding of Scanner.dp2px(mContext, 120f), and errors are logged.
        if (startPoint != null) {
            if (mAMap == null) {
                return;
            }
            try {
                LatLngBounds bounds = getLatLngBounds();
                mAMap.animateCamera(CameraUpdateFactory
                        .newLatLngBounds(bounds, Scanner.dp2px(mContext, 120f)));
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置道路信息marker是否可见
     */
    public void setThroughPointIconVisibility(boolean visible) {
        // Stores the flag and applies it to the markers already in throughPointMarkerList.
        try {
            throughPointMarkerVisible = visible;
            if (throughPointMarkerList != null
                    && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    Marker marker = throughPointMarkerList.get(i);
                    marker.setVisible(visible);
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The LatLng overload passes longitude before latitude, in the order the numeric overload
     * expects.
     */
    public static int calculateDistance(LatLng latlng1, LatLng latlng2) {
        return calculateDistance(latlng1.longitude, latlng1.latitude,
                latlng2.longitude, latlng2.latitude);
    }

    public static int calculateDistance(double longitude, double latitude, double longitude2, double latitude2){
        double lng1 = longitude * 0.01745329251994329;
        double lat1 = latitude * 0.01745329251994329;
        double lng2 = longitude2 * 0.01745329251994329;
        double lat2 = latitude2 * 0.01745329251994329;
        // 两点在单位球上的弦长，再换算为球面距离
        double dx = Math.cos(lng1) * Math.cos(lat1) - Math.cos(lng2) * Math.cos(lat2);
        double dy = Math.cos(lat1) * Math.sin(lng1) - Math.cos(lat2) * Math.sin(lng2);
        double dz = Math.sin(lat1) - Math.sin(lat2);
        // The half angle is scaled by the constant and truncated toward zero to an int. For
        // example, identical points give 0.
        return (int) (Math.asin(Math.sqrt(dx * dx + dy * dy + dz * dz) / 2.0) * 1.27420015798544E07);
    }

    /**
     * dis must use the same units as calculateDistance. Points in the same place give distance 0,
     * so percent becomes infinite or NaN and the coordinates are not finite.
     */
    public static LatLng getPointForDis(LatLng p1, LatLng p2, double dis) {
        double distance = calculateDistance(p1, p2);//计算两点间的距离
        double percent = dis / distance;//计算偏移百分比
        // Interpolates linearly in degrees. For example, with p1 at (0, 0), p2 at (2, 4) and dis
        // equal to half the distance, the result is (1, 2). A dis larger than the distance
        // extrapolates past p2.
        double x = (p2.longitude - p1.longitude) * percent + p1.longitude;
        double y = (p2.latitude - p1.latitude) * percent + p1.latitude;
        return new LatLng(y, x);
    }

    /**
     * 清除驾车路线覆盖物
     */
    @Override
    public void removeFromMap() {
        try {
            // The parent's overlays are removed first, then each through-point marker, and the
            // list is cleared so the markers are not removed twice.
            super.removeFromMap();
            if (throughPointMarkerList != null
                    && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    Marker marker = throughPointMarkerList.get(i);
                    marker.remove();
                }
                throughPointMarkerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addDrivingStationMarkers(DriveStep driveStep, LatLng latLng) {
    }
}
