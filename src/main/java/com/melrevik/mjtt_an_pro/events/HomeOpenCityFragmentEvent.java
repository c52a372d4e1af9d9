/*
 * Immutable holder of one int city id, stored in cictyId.
 */
package com.melrevik.mjtt_an_pro.events;

public class HomeOpenCityFragmentEvent {
    public final int cictyId;

    public HomeOpenCityFragmentEvent(int cictyid) {
        this.cictyId = cictyid;
    }
}
