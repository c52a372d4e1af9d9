package com.melrevik.mjtt_an_pro.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports every offset change of an AppBarLayout with the state it is in: EXPANDED at offset 0,
 * COLLAPSED at the full scroll range, IDLE in between.
 */
public abstract class AppBarChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        onStateChanged(appBarLayout, state, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
