/*
 * Immutable holder of one success flag, stored as isSuccess.
 */
package com.melrevik.mjtt_an_pro.events;

public class RewardResultEvent {
    public final boolean isSuccess;
    public RewardResultEvent(boolean success){
        this.isSuccess = success;
    }

}
