/*
 * Holds an int index, readable either as a public field or through getIndex.
 */
package com.melrevik.mjtt_an_pro.events;

public class NearSelectEvent {
    public int index;

    public NearSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
