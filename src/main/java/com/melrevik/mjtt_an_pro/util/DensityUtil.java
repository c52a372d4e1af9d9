/*
 * Converts between dp and pixels using the screen density; dip2px delegates to Utils.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return Utils.dip2Px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest whole value: 100px at density 3 is 33.83, which gives
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
