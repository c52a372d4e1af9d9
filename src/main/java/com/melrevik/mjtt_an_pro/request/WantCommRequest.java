/*
 * The constructor sets uid, wid and content, and only getters follow. content is stored as given,
 * including null or empty.
 */
package com.melrevik.mjtt_an_pro.request;

public class WantCommRequest {

	private int uid;		//用户ID（账号ID）
	private int wid;		//许愿ID
	private String content;	//评论内容

	public WantCommRequest(int uid, int wid, String content) {
		this.uid = uid;
		this.wid = wid;
		this.content = content;
	}

	public int getUid() {
		return uid;
	}

	public int getWid() {
		return wid;
	}

	public String getContent() {
		return content;
	}

}
