/*
 * Wraps a single invi_code string, which is null until setInvi_code is called.
 */
package com.melrevik.mjtt_an_pro.request;

public class CodeRequest {
	
	private String invi_code;

	public String getInvi_code() {
		return invi_code;
	}

	public void setInvi_code(String invi_code) {
		this.invi_code = invi_code;
	}

}
