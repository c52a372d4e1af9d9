/*
 * Declares no fields or state, so an instance carries nothing beyond its class.
 */
package com.melrevik.mjtt_an_pro.events;

/**
 * 反应跟新城市包事件
 */
public class CitybagUpdateEvent {
    public CitybagUpdateEvent(){

    }
}
