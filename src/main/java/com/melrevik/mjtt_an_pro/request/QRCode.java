package com.melrevik.mjtt_an_pro.request;

public class QRCode {

	private String guiderId;

	/**
	 * Username accessors read and write guiderId; no separate username field exists.
	 */
	public String getUsername() {
		return guiderId;
	}
	public void setUsername(String username) {
		this.guiderId = username;
	}

}
