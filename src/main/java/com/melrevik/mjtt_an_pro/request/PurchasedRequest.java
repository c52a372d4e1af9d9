/*
 * Carries only a public user_id, which reads 0 until assigned.
 */
package com.melrevik.mjtt_an_pro.request;

public class PurchasedRequest {
	
	/* 用户ID */
	public int user_id;

}
