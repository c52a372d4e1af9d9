package com.melrevik.mjtt_an_pro.http;

/**
 * Older name of util.NetUtils; getNetUtilsIntance() and the checks are inherited from it.
 */
public class NetUtils extends com.melrevik.mjtt_an_pro.util.NetUtils {

    private NetUtils() {
    }
}
