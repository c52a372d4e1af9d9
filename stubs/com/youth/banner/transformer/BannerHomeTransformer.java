// Stand-in for Banner 1.4 (com.youth.banner): the members this app calls; not the library.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The side pages shrink (down to MIN_SCALE) as they leave the centre. */
public class BannerHomeTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleY(scale);
        page.setScaleX(scale);
    }
}
