/*
 * Callback reporting whether fetching the last known location succeeded or failed.
 */
package com.melrevik.mjtt_an_pro.map;

public interface IMapGetLastLocationListener {

    void onSuccess();

    void onFail();

}
