/*
 * Immutable holder of a CityResponse, an int type and an isIndex flag, all set in the constructor;
 * the type argument is stored as mType.
 */
package com.melrevik.mjtt_an_pro.events;

import com.melrevik.mjtt_an_pro.response.CityResponse;

public class GoNearCityEvent {
    public final CityResponse cityResponse;
    public final int mType;
    public final boolean isIndex;

    public GoNearCityEvent(CityResponse cityResponse, int type, boolean isIndex) {
        this.cityResponse = cityResponse;
        this.mType = type;
        this.isIndex = isIndex;
    }
}
