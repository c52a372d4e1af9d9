/*
 * Event object that carries a single integer count to its receivers.
 */
package com.melrevik.mjtt_an_pro.events;

public class OfflineMapListUpdataEvent {
    public final int num;

    public OfflineMapListUpdataEvent(int num) {
        this.num = num;
    }
}
