/*
 * Immutable triple of doubles: a zoom value, then la and lo, taken in constructor argument order.
 */
package com.melrevik.mjtt_an_pro.events;

public class MoveOfflineMapEvent {
    public final double regionZoom;
    public final double la;
    public final double lo;
    public MoveOfflineMapEvent(double regionZoom, double la, double lo){
        this.regionZoom = regionZoom;
        this.la = la;
        this.lo = lo;
    }
}
