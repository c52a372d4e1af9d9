/*
 * Has no fields, so an instance carries no data beyond its class.
 */
package com.melrevik.mjtt_an_pro.events;

public class LoadShareAwardInfoEvent {

    public LoadShareAwardInfoEvent() {

    }
}
