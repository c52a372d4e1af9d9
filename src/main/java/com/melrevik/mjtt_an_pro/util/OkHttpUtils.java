/*
 * Lazily builds one OkHttpClient with a 15 s connect timeout and 30 s read and write timeouts, and
 * hands it out through a synchronized singleton so that all callers share it.
 */
package com.melrevik.mjtt_an_pro.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one shared OkHttpClient; callers derive their clients from it with newBuilder().
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;
    private final OkHttpClient okHttpClient;

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each build a client.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
