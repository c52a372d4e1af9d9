/*
 * Public fields for a price request; platform starts out as "android".
 */
package com.melrevik.mjtt_an_pro.request;

public class PriceInfoRequest {

	public String platform = "android";
	public String version;
	public int scene_id;
	public int city_id;
	public String channel;
	
}
