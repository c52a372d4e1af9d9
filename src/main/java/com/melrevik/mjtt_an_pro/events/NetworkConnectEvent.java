/*
 * Immutable pair of boolean flags, mNeedReload and mGetLocation, both assigned in the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class NetworkConnectEvent {
    public final boolean mNeedReload;
    public final boolean mGetLocation;

    public NetworkConnectEvent(boolean needReload, boolean getLocation){
        mNeedReload = needReload;
        mGetLocation = getLocation;
    }
}
