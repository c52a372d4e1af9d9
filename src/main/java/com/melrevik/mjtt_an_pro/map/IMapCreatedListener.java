/*
 * Callback fired when the map has been created.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapCreatedListener {
    void onMapCreated();
}
