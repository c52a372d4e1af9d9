/*
 * Immutable pair of strings, a type and an alert text, fixed at construction.
 */
package com.melrevik.mjtt_an_pro.events;

public class ReceivePushEvent {
    public final String mType;
    public final String mAlertStr;

    public ReceivePushEvent(String type, String alertStr) {
        mType = type;
        mAlertStr = alertStr;
    }
}
