/*
 * Staggered grid helper for vlayout that keeps the three base constructors and overrides
 * onItemsChanged with an empty body, so the base class's item-change handling never runs.
 */
package com.melrevik.mjtt_an_pro.wight;

import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;

public class CustomStaggeredHelper extends StaggeredGridLayoutHelper {
    public CustomStaggeredHelper() {
        super();
    }

    public CustomStaggeredHelper(int lanes) {
        super(lanes);
    }

    public CustomStaggeredHelper(int lanes, int margin) {
        super(lanes, margin);
    }

    @Override
    public void onItemsChanged(LayoutManagerHelper helper) {
        //do not invoke super

    }
}
