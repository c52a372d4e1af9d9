package com.melrevik.mjtt_an_pro.wight.imagerecongnition;

import android.content.Context;

import com.melrevik.mjtt_an_pro.util.Utils;

/**
 * Size helpers of the scan views.
 */
public class Scanner {

    public static int dp2px(Context context, float dpValue) {
        return Utils.dip2Px(context, dpValue);
    }
}
