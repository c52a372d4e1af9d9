/*
 * Gives an android.util.Pair of a String name and a Bitmap its own type.
 */
package com.melrevik.mjtt_an_pro.map;

import android.graphics.Bitmap;
import android.util.Pair;

public class MapBoxIconPair extends Pair<String, Bitmap> {
    public MapBoxIconPair(String name, Bitmap bitmap) {
        super(name, bitmap);
    }
}
