/*
 * Bundles a pre-order request as public fields with no accessors. user_id, type, citys and
 * coin_used are ints, and latitude and longitude are doubles, so each reads 0 when unset. The
 * remaining fields are strings and read null when unset.
 */
package com.melrevik.mjtt_an_pro.request;

public class WXPreOrderRequest {
	
	public String message;
	// 用户编号
	public int user_id;
	// 用户购买的场景编号
	public String scene_id;
	public String city_id;
	public int type;
	public String fee_type;
	public String phone_brand;
	// 支付方式
	public String platform;
	
	public String country_id;
	public String offline_map_city;
	public String city_route_id;
	public String product_id;
	public String sale_code;
	
	public String title_id;
	public String subscene_id;
	public String brochure_id;
	public String brochure_audio_id;
	
	// 用户订单时选择出来的人群集合
	public String choice_qa_set;
	/* 每道题目对应的答案 */
	public String choice_qa;
	
	public int coin_used;
	
	public double latitude;
	public double longitude;
	public int citys;
	public String album_id;
	
}
