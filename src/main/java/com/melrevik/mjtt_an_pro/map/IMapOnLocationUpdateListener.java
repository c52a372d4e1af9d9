/*
 * Reports location updates as latitude and longitude, or a failure message.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapOnLocationUpdateListener {


    void onLocationUpdateSuccess(double latitude, double longtitude);

    void onLocationUpdatesFail(String error);

}
