/*
 * Immutable pair of ints, a status and an id, taken in constructor argument order.
 */
package com.melrevik.mjtt_an_pro.events;

public class OfflineMapStatusUpdateEvent {
    public final int status;
    public final int id;
    public OfflineMapStatusUpdateEvent(int status, int id){
        this.status = status;
        this.id = id;
    }
}
