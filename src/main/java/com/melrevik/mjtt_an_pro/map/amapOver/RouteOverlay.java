/*
 * Holds the map objects that one drawn route puts on an AMap, and gives subclasses the helpers
 * that add them. Subclasses must set mAMap, startPoint and endPoint before calling the add
 * methods. addStationMarker and addPolyLine record each object the map returns, so removeFromMap
 * can take them all off and getLatLngBounds can read every polyline point. zoomToSpan then frames
 * the start, the end and those points, while setNodeIconVisibility toggles only the station
 * markers.
 */
package com.melrevik.mjtt_an_pro.map.amapOver;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.melrevik.mjtt_an_pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the AMap route overlays: keeps the start and end markers, the station markers and the
 * polylines a route adds, so they can be removed together, and frames the route.
 */
public class RouteOverlay {
    /**
     * Markers added through addStationMarker; setNodeIconVisibility and removeFromMap both walk
     * this list.
     */
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    /**
     * Every polyline added through addPolyLine; their points also widen the bounds built in
     * getLatLngBounds.
     */
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected AMap mAMap;
    protected Context mContext;
    /**
     * Starts true; in this class only setNodeIconVisibility writes it.
     */
    protected boolean nodeIconVisible = true;

    public RouteOverlay(Context context) {
        mContext = context;
    }

    // Removes every marker and line this overlay added
    public void removeFromMap() {
        // The start and end markers stay null until addStartAndEndMarker runs, so they are checked
        // before removal.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // Clearing after removal keeps the lists from holding removed objects, so a later
        // zoomToSpan frames only the start and end points.
        stationMarkers.clear();
        allPolyLines.clear();
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.route_start_dot);
    }

    protected BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.route_end_dot);
    }

    /**
     * Needs mAMap, startPoint and endPoint to be set. The returned markers are kept for
     * removeFromMap, and the icons come from the two overridable getters, so a subclass can swap
     * them.
     */
    protected void addStartAndEndMarker() {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(getStartBitmapDescriptor()).title("起点"));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(getEndBitmapDescriptor()).title("终点"));
    }

    // Moves the camera so the whole route is in view
    public void zoomToSpan() {
        // Does nothing until both a start point and a map have been set.
        if (startPoint != null && mAMap != null) {
            // The camera animates to the bounds with a padding of 50 around the route.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
        }
    }

    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // Copies of the two end points seed the builder, so a route with no polylines still yields
        // bounds, and each polyline point then stretches them. For example, start (30,120), end
        // (31,121) and a line point (30.5,122) give bounds from (30,120) to (31,122).
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        for (Polyline polyline : allPolyLines) {
            for (LatLng point : polyline.getPoints()) {
                b.include(point);
            }
        }
        return b.build();
    }

    // Shows or hides the markers at the route's turns
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * Null options are ignored, and a marker the map returns as null is not recorded.
     */
    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = mAMap.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    /**
     * Returns the line it added, or null when options is null or the map returned none; only
     * non-null lines are kept for removal and bounds.
     */
    protected Polyline addPolyLine(PolylineOptions options) {
        if (options == null) {
            return null;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
        return polyline;
    }

    /**
     * A fixed width that subclasses can use for their polylines; it is public and can be
     * overridden.
     */
    public float getRouteWidth() {
        return 18f;
    }

    protected int getWalkColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * Bridges the search-service point type to the map type, keeping latitude and longitude
     * unchanged.
     */
    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Converts the points in order into a new list; an empty input gives an empty list.
     */
    protected ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        ArrayList<LatLng> lineShapes = new ArrayList<LatLng>();
        for (LatLonPoint point : shapes) {
            lineShapes.add(convertToLatLng(point));
        }
        return lineShapes;
    }
}
