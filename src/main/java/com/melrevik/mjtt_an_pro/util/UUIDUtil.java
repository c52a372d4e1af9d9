/*
 * Returns a per-install device id, a random UUID without hyphens (32 hex characters); synchronized
 * so that concurrent first calls cannot make two ids.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class UUIDUtil {

    private static final String PREFS = "device_uuid";
    private static final String KEY = "uuid";

    // Device id: made once at random and kept in the app's preferences
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            // apply updates the in-memory preferences at once, so the next call reads the same id.
            sp.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
