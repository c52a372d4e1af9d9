/*
 * Pairs a user_id with an invi_code in two public fields.
 */
package com.melrevik.mjtt_an_pro.request;

public class InviteCodeRequest {
	
	public int user_id;
	public String invi_code;

}
