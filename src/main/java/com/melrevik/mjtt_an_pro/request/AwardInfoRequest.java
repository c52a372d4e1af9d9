/*
 * Holds three private integer award values behind plain getters and setters; each reads 0 until
 * its setter is called.
 */
package com.melrevik.mjtt_an_pro.request;

public class AwardInfoRequest {

	/* 开启奖励 */
	private int audio;
	
	/* 答对奖励 */
	private int sub_audio;

	/* 每一分钟奖励 */
	private int seconds;

	public int getAudio() {
		return audio;
	}

	public void setAudio(int audio) {
		this.audio = audio;
	}

	public int getSub_audio() {
		return sub_audio;
	}

	public void setSub_audio(int sub_audio) {
		this.sub_audio = sub_audio;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
	
}
