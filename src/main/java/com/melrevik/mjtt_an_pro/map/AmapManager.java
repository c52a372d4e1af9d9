/*
 * Only holds package-visible map, map view, context and current marker fields; it has no methods.
 */
package com.melrevik.mjtt_an_pro.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

public class AmapManager {

    AMap mMapboxMap;

    Context mContext;
 MapView mMapView;


    Marker curMarker;


}
