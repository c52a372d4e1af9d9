/*
 * Passes only focus-gained and window-focus-gained events to TextView and drops the losing ones,
 * so TextView never sees the loss that would stop its marquee.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * MarqueeTextView that also keeps scrolling when its window loses focus (e.g. under a dialog).
 */
public class MarqueeTextView2 extends MarqueeTextView {

    public MarqueeTextView2(Context context) {
        super(context);
    }

    public MarqueeTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing focus is swallowed; the inherited isFocused keeps reporting true.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Only a gained window focus reaches TextView.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
