/*
 * Immutable holder of a single int action code, mNeedAction.
 */
package com.melrevik.mjtt_an_pro.events;

public class PlayRadioOnextEvent {
    public final int mNeedAction;
    public PlayRadioOnextEvent(int needAction) {
        mNeedAction = needAction;
    }
}
