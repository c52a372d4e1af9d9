/*
 * Reports zoom level while the camera moves and when it finishes.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapOnCameraChangeListener {
    void onCameraChange(double zoom);

    void onCameraChangeFinish(double zoom);
}
