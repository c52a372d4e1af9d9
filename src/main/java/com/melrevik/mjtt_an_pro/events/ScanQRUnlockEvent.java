/*
 * Immutable pair of a type string and an int id, which is stored as idd.
 */
package com.melrevik.mjtt_an_pro.events;

public class ScanQRUnlockEvent {
    public final String type;
    public final int idd;

    public ScanQRUnlockEvent(String type, int id) {
        this.type = type;
        this.idd = id;
    }
}
