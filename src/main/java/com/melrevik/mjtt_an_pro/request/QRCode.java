/*
 * Stores one guiderId string behind a getter and a setter.
 */
package com.melrevik.mjtt_an_pro.request;

public class QRCode {

	private String guiderId;

	public String getGuiderId() {
		return guiderId;
	}
	public void setGuiderId(String guiderId) {
		this.guiderId = guiderId;
	}

}
