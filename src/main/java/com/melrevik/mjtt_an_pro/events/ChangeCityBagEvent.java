/*
 * Immutable holder of one bagId string, assigned once by the constructor.
 */
package com.melrevik.mjtt_an_pro.events;

public class ChangeCityBagEvent {
    public final String bagId;
    public ChangeCityBagEvent(String bagId){
        this.bagId = bagId;
    }
}
