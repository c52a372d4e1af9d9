/*
 * Groups the Mapbox map, view, context, location engine and callback, and the line and symbol
 * annotation objects into one holder. The fields are package-private and there are no methods, so
 * other classes in this package read and write them directly.
 */
package com.melrevik.mjtt_an_pro.map;

import android.content.Context;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

public class MapboxManager {
    /**
     * Every field starts null and nothing here assigns it, so the code using this holder must set
     * a field before reading it.
     */
    LocationComponent mLocationComponent;
    MapboxMap mMapboxMap;
    MapView mMapView;
    Context mContext;

    LineManager mLineManager;
    Line mOldNavigationLine;
    LocationEngine mLocationEngine;
    LocationEngineCallback<LocationEngineResult> locationEngineCallback;
    SymbolManager mSymbolManager;
    Symbol mLastCheckedSymbol;
}
