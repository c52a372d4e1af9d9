/*
 * Has no fields, and its explicit no-argument constructor does nothing.
 */
package com.melrevik.mjtt_an_pro.events;

public class OnMainRestarEvent {
    public OnMainRestarEvent(){
    }
}
