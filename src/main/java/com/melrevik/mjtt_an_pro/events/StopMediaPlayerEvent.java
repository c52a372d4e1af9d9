/*
 * Immutable holder of one boolean; the stop argument is stored as sop.
 */
package com.melrevik.mjtt_an_pro.events;

public class StopMediaPlayerEvent {
    public final boolean sop;

    public StopMediaPlayerEvent(boolean stop) {
        this.sop = stop;
    }
}
