/*
 * Constructs one IMapView implementation from a type code: AMap for 1 or for isChina true, and
 * Mapbox for 2 or for isChina false.
 */
package com.melrevik.mjtt_an_pro.map;

public class MapViewManager {
    public static final int MAP_TYPE_MAPBOX = 2;
    public static final int MAP_TYPE_AMAP = 1;

    private IMapView mMapImpl;
    private int type;

    public MapViewManager(boolean isChina){
        this(isChina?MAP_TYPE_AMAP:MAP_TYPE_MAPBOX);
    }

    /**
     * Any other code leaves mMapImpl null while type still stores the value, so getMapImpl then
     * returns null.
     */
    public MapViewManager(int mapType){
        this.type = mapType;
        if(mapType == MAP_TYPE_MAPBOX){
            mMapImpl = new MapboxMapView<>();
        }else if(mapType == MAP_TYPE_AMAP){
            mMapImpl = new AMapMapView<>();
        }
    }

    public IMapView getMapImpl() {
        return mMapImpl;
    }

    public int getType() {
        return type;
    }
}
