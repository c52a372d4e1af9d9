package com.melrevik.mjtt_an_pro.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtil {

    /**
     * Colour between two colour resources: fraction 0 gives the start colour, 1 the end colour,
     * each ARGB channel moved linearly in between (used to fade title bars while scrolling).
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes, int endColorRes) {
        int start = ContextCompat.getColor(context, startColorRes);
        int end = ContextCompat.getColor(context, endColorRes);
        fraction = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (((start >> 24) & 0xff) + (((end >> 24) & 0xff) - ((start >> 24) & 0xff)) * fraction);
        int r = (int) (((start >> 16) & 0xff) + (((end >> 16) & 0xff) - ((start >> 16) & 0xff)) * fraction);
        int g = (int) (((start >> 8) & 0xff) + (((end >> 8) & 0xff) - ((start >> 8) & 0xff)) * fraction);
        int b = (int) ((start & 0xff) + ((end & 0xff) - (start & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
