/*
 * Draws one AMap walking path as a single polyline in the walk colour, adds start and end markers,
 * and can fit the camera to the path. addToMap concatenates every step's points in order.
 * getLatLngBounds re-reads the steps from walkPath instead of a cache, so zoomToSpan does not
 * depend on addToMap having run. Helpers are also present for bridging steps whose end and start
 * points differ and for building a marker per step.
 */
package com.melrevik.mjtt_an_pro.map.amapOver;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.Scanner;

import java.util.List;

public class WalkRouteOverlay extends RouteOverlay {
    private WalkPath walkPath;
    private PolylineOptions wPolylineOptions;
    private BitmapDescriptor walkStationDescriptor = null;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath,
                            LatLonPoint startPoint, LatLonPoint endPoint) {
        super(context);
        this.mAMap = amap;
        this.walkPath = walkPath;
        // Converted eagerly, so a null start or end point throws here in the constructor.
        this.startPoint = convertToLatLng(startPoint);
        this.endPoint = convertToLatLng(endPoint);
    }
    /**
     * 添加步行路线添加到地图上显示。
     */
    public Polyline addToMap() {
        // Built before the try block so that showPolyline always has an options object, even when
        // the loop fails.
        initPolylineOptions();
        try {
            List<WalkStep> walkSteps = walkPath.getSteps();

            for (int i = 0; i < walkSteps.size(); i++) {
                WalkStep step = walkSteps.get(i);

                // Each step's points are appended directly after the previous step's points; no
                // gap between steps is filled here.
                addWalkPolyLines(step);
            }

            addStartAndEndMarker();

        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Called outside the try block, so after a failure partway through the steps, the points
        // added so far are still drawn. A null walkPath draws an empty line.
        return showPolyline();
    }

    /**
     * 补上相邻两段路线之间缺少的线段。
     */

    private void checkDistanceToNextStep(WalkStep step,WalkStep nextStep){
        LatLonPoint lastWalkPoint = getLastWalkPoint(step);
        LatLonPoint firstWalkPoint = getFirstWalkPoint(nextStep);
        // Depends on LatLonPoint.equals. Equal points add nothing. A step ending at A followed by
        // one starting at B appends A then B as a bridging segment.
        if (!lastWalkPoint.equals(firstWalkPoint)){
            addWalkPolyLine(lastWalkPoint,firstWalkPoint);
        }
    }

    private LatLonPoint getLastWalkPoint(WalkStep step){
        // A step with an empty polyline throws IndexOutOfBoundsException here and in
        // getFirstWalkPoint.
        return step.getPolyline().get(step.getPolyline().size() - 1);
    }

    private LatLonPoint getFirstWalkPoint(WalkStep step){
        return step.getPolyline().get(0);
    }

    private void addWalkPolyLine(LatLonPoint begin,LatLonPoint end){
        addWalkPolyLine(convertToLatLng(begin),convertToLatLng(end));
    }

    private void addWalkPolyLine(LatLng begin,LatLng end){
        wPolylineOptions.add(begin,end);
    }

    private void addWalkPolyLines(WalkStep walkStep) {
        wPolylineOptions.addAll(convertArrList(walkStep.getPolyline()));
    }

    /**
     * 添加walk路线节点标记到地图上
     */
    private void addWalkStationMarkers(WalkStep walkStep, LatLng position) {
        // The title puts the action and the road on two lines, the snippet is the step
        // instruction, the anchor is centred, and visibility follows the inherited nodeIconVisible
        // flag.
        addStationMarker(new MarkerOptions()
                .position(position)
                .title("方向:" + walkStep.getAction() + "\n道路:"
                        + walkStep.getRoad()).snippet(walkStep.getInstruction())
                .visible(nodeIconVisible).anchor(0.5f, 0.5f)
                .icon(walkStationDescriptor));
    }

    /**
     * 移动镜头到当前的视角。
     */
    @Override
    public void zoomToSpan() {
        // Skipped when startPoint is null or no map is set. Any failure, including a null walkPath
        // in getLatLngBounds, is caught and logged.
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

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));

        // Each step's points are included, so the bounds cover the whole path even if it has not
        // been drawn.
        List<WalkStep> walkStepList = walkPath.getSteps();
        for (int i = 0; i < walkStepList.size(); i++) {
            WalkStep step = walkStepList.get(i);
            List<LatLonPoint> latlonPoints = step.getPolyline();
            for (int j = 0; j < latlonPoints.size(); j++) {
                LatLonPoint latlonPoint = latlonPoints.get(j);
                b.include(convertToLatLng(latlonPoint));
            }
        }
        return b.build();
    }

    private void initPolylineOptions() {
        wPolylineOptions = null;
        wPolylineOptions = new PolylineOptions();
        // The colour and width come from the RouteOverlay getters at the time addToMap runs.
        wPolylineOptions.color(getWalkColor()).width(getRouteWidth());
    }

    private Polyline showPolyline() {
        return addPolyLine(wPolylineOptions);
    }

}
