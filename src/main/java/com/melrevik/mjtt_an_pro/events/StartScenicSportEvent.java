/*
 * Event object that carries a Bundle for starting a scenic sport.
 */
package com.melrevik.mjtt_an_pro.events;

import android.os.Bundle;

public class StartScenicSportEvent {

    public final Bundle bundle;

    public StartScenicSportEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
