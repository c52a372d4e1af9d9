/*
 * Callback for a marker click, passing the marker's id and title.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapMarkerClickListener {

    void onMarkerClick(String id,String title);
}
