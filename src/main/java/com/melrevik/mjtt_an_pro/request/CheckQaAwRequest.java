/*
 * The constructor sets uid, qid and choice, and only getters follow, so the values cannot be
 * changed afterwards through this class.
 */
package com.melrevik.mjtt_an_pro.request;

public class CheckQaAwRequest {
	
	private int uid;
	private int qid;
	private int choice;

	public CheckQaAwRequest(int uid, int qid, int choice) {
		this.uid = uid;
		this.qid = qid;
		this.choice = choice;
	}
	
	public int getUid() {
		return uid;
	}

	public int getQid() {
		return qid;
	}

	public int getChoice() {
		return choice;
	}
	
}
