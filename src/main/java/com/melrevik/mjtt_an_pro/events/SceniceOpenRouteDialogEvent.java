/*
 * Immutable holder of one boolean, stored as show and set at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class SceniceOpenRouteDialogEvent {
    public final boolean show;
    public SceniceOpenRouteDialogEvent(boolean isShow){
        this.show = isShow;
    }
}
