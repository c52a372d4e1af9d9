/*
 * Sets, reads and clears one string flag under the key umeng_type in the preferences file
 * umeng.xml.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UmengPreferencesUtil {



    public static void SET_MESSAGE(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and apply() writes to disk in the background while reads
        // in the same process already see the new value.
        SharedPreferences settings = context.getSharedPreferences("umeng.xml", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("umeng_type", "unmeng");
        editor.apply();
    }

    public static String GET_MESSAGE(Context context) {
        SharedPreferences settings = context.getSharedPreferences("umeng.xml", 0);
        // Returns an empty string both after CLEAN_MESSAGE and when the flag was never set.
        return settings.getString("umeng_type", "");
    }

    public static void CLEAN_MESSAGE(Context context) {
        SharedPreferences settings = context.getSharedPreferences("umeng.xml", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("umeng_type", "");
        editor.apply();
    }
}
