/*
 * Immutable holder of one city id string, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class LoadScProgressEndEvent {
    public final String mCityId;

    public LoadScProgressEndEvent(String cityId) {
        mCityId = cityId;
    }
}
