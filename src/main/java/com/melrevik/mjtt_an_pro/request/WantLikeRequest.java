/*
 * Set once through the constructor and read through getters only; cancel is stored as any int,
 * with no check that it is 0 or 1.
 */
package com.melrevik.mjtt_an_pro.request;

public class WantLikeRequest {

	private int uid;	//用户ID（账号ID）
	private int wid;	//许愿ID
	private int cancel;	//是否取消点赞，0表示点赞，1表示取消

	public WantLikeRequest(int uid, int wid, int cancel) {
		this.uid = uid;
		this.wid = wid;
		this.cancel = cancel;
	}

	public int getUid() {
		return uid;
	}

	public int getWid() {
		return wid;
	}

	public int getCancel() {
		return cancel;
	}

}
