/*
 * Immutable holder of one city name string, set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class NoticeCurrentCityNameEvent {
    public final String mCityName;

    public NoticeCurrentCityNameEvent(String cityName) {
        mCityName = cityName;
    }
}
