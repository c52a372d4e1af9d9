/*
 * Immutable holder of one int type, set once in the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class BackToHomeEvent {
    public final int type;
    public BackToHomeEvent(int type){
        this.type = type;
    }
}
