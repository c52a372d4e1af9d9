/*
 * Immutable holder of one CityResponse reference, stored as mCity and set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.response.CityResponse;

public class NoticeShowCurrentCityEvent {
    public final CityResponse mCity;

    public NoticeShowCurrentCityEvent(CityResponse cityResponse) {
        mCity = cityResponse;
    }
}
