package com.melrevik.mjtt_an_pro.util;

import android.os.Build;
import android.text.TextUtils;

public class RomUtil {

    // Phone brand sent with orders as phone_brand, e.g. "xiaomi", "huawei"
    public static String getVVName() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            brand = Build.MANUFACTURER;
        }
        return brand == null ? "" : brand.toLowerCase();
    }
}
