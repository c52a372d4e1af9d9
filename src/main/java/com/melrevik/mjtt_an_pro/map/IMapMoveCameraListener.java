/*
 * Callback asking to move the camera to a latitude and longitude.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapMoveCameraListener {

    void moveCamera(double latitude, double longitude);

}
