/*
 * Holds a final senicId and a final openIndex.
 */
package com.melrevik.mjtt_an_pro.events;

public class HomeOpenSenicSpotFragmentEvent {
    public final int senicId;

    public final int openIndex;

    /**
     * This one-argument form sets openIndex to 0; the two-argument form takes the index
     * explicitly.
     */
    public HomeOpenSenicSpotFragmentEvent(int senicId) {
        this.senicId = senicId;
        this.openIndex = 0;
    }

    public HomeOpenSenicSpotFragmentEvent(int senicId, int index) {
        this.senicId = senicId;
        this.openIndex = index;
    }
}
