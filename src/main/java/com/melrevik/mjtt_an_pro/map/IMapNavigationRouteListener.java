/*
 * Route callback: success gives a longitude, latitude and integer distance; otherwise failure.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapNavigationRouteListener {
    void onSuccess(double longitude,double latitude,int distance);

    void onFail();

}
