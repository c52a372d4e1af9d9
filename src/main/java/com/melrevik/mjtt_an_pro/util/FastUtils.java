package com.melrevik.mjtt_an_pro.util;

public class FastUtils {

    // True when the click may go through: its callers act on true. A click within
    // Utils.MIN_CLICK_DELAY_TIME of the last one let through gives false.
    public static boolean isFastClick() {
        return !Utils.isFastClick();
    }
}
