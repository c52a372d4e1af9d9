/*
 * Carries a play period length in seconds for uploading.
 */
package com.melrevik.mjtt_an_pro.events;

public class UploadPlayPeriodEvent {
    public final int mSeconds;

    public UploadPlayPeriodEvent(int seconds) {
        mSeconds = seconds;
    }
}
