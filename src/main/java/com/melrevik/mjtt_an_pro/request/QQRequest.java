/*
 * Holds three strings: access_token, oauth_consumer_key and identifier. Plain getters and setters
 * store and return them as given, with no checks, and each is null until set.
 */
package com.melrevik.mjtt_an_pro.request;

public class QQRequest {
	
	private String access_token;
	private String oauth_consumer_key;
	private String identifier;

	public String getAccess_token() {
		return access_token;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public String getOauth_consumer_key() {
		return oauth_consumer_key;
	}
	public void setOauth_consumer_key(String oauth_consumer_key) {
		this.oauth_consumer_key = oauth_consumer_key;
	}
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

}
