/*
 * Immutable holder of one int value, acid, set by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class QeestionDetailAcEvent {
    public final int acid;
    public QeestionDetailAcEvent(int acid){
        this.acid = acid;
    }
}
