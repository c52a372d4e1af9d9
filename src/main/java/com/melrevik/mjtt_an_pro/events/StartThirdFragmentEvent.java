/*
 * Holds a public, non-final Bundle and a private int type, which getType returns.
 */
package com.melrevik.mjtt_an_pro.events;

import android.os.Bundle;

public class StartThirdFragmentEvent {
    public Bundle bundle;
    private int type;
    /**
     * Without an explicit type, this constructor sets type to 0.
     */
    public StartThirdFragmentEvent(Bundle bundle){
        this.bundle = bundle;
        this.type=0;
    }
    public StartThirdFragmentEvent(Bundle bundle,int type) {
        this.bundle = bundle;
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
