/*
 * Holds a scene_id and an expiration_time, both stored as strings.
 */
package com.melrevik.mjtt_an_pro.request;

public class PurchasedScene {
	
	public String scene_id;
	public String expiration_time;
	
}
