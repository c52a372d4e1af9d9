/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.melrevik.mjtt_an_pro.events;

public class LocationPrEvent {
}
