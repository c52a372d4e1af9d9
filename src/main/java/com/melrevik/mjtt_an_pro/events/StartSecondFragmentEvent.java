/*
 * Carries a final Bundle and a private int type, which getType returns.
 */
package com.melrevik.mjtt_an_pro.events;

import android.os.Bundle;

public class StartSecondFragmentEvent {
    public final Bundle bundle;
    private int type;

    /**
     * The bundle-only constructor sets type to 0; the two-argument form takes any int.
     */
    public StartSecondFragmentEvent(Bundle bundle){
        this.bundle = bundle;
        this.type=0;
    }

    public StartSecondFragmentEvent(Bundle bundle,int type){
        this.bundle = bundle;
        this.type=type;
    }

    public int getType() {
        return type;
    }
}
