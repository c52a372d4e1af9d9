/*
 * Immutable holder of a single int position, set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class RoutInfoClickEvent {
    public final int position;
    public RoutInfoClickEvent(int pos){
        this.position = pos;
    }
}
