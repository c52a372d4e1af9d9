// Stand-in for toolslib (com.caltevel.toolslib): the members this app calls; not the library.
package com.caltevel.toolslib.widget.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The first child is the main content, the second the panel that slides up over it from the bottom:
 * collapsed it shows only its top PANEL_HEIGHT_DP, anchored half of it, expanded all of it.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    private static final int PANEL_HEIGHT_DP = 68;

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED
    }

    public static class SimplePanelSlideListener {
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    private PanelState mState = PanelState.COLLAPSED;
    private final List<SimplePanelSlideListener> mListeners = new ArrayList<>();

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return mState;
    }

    public void addPanelSlideListener(SimplePanelSlideListener listener) {
        mListeners.add(listener);
    }

    public void setPanelState(PanelState state) {
        PanelState previous = mState;
        mState = state;
        placePanel();
        if (previous != state) {
            for (SimplePanelSlideListener listener : mListeners) {
                listener.onPanelStateChanged(getChildAt(1), previous, state);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placePanel();
    }

    private void placePanel() {
        if (getChildCount() < 2) {
            return;
        }
        View panel = getChildAt(1);
        int height = panel.getHeight();
        int collapsedHeight = (int) (PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        int shown;
        if (mState == PanelState.EXPANDED) {
            shown = height;
        } else if (mState == PanelState.ANCHORED) {
            shown = height / 2;
        } else {
            shown = Math.min(collapsedHeight, height);
        }
        panel.setTranslationY(getHeight() - shown - panel.getTop());
    }
}
