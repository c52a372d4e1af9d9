/*
 * Holds a single int id, set once in the constructor and final afterwards.
 */
package com.melrevik.mjtt_an_pro.events;

public class ShowQaDiaEvent {
    public final int cId;

    public ShowQaDiaEvent(int cId) {
        this.cId = cId;
    }
}
