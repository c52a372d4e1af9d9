/*
 * Callback with one no-argument method for a click on the map view.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapViewClickListener {
    void onClickMapView();
}
