/*
 * Lazy singleton answering whether the device has an active connection and whether it is Wi-Fi.
 * Each check asks ConnectivityManager for the active network at call time. Only the instance is
 * cached.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrevik.mjtt_an_pro.base.BaseApplication;

/**
 * Connectivity checks. http.NetUtils is the same class under its older name.
 */
public class NetUtils {

    private static NetUtils instance;

    /**
     * Protected rather than private, so a subclass can extend it.
     */
    protected NetUtils() {
    }

    public static synchronized NetUtils getNetUtilsIntance() {
        if (instance == null) {
            instance = new NetUtils();
        }
        return instance;
    }

    public boolean isConnected() {
        // Uses the application instance for callers without a Context.
        return isConnected(BaseApplication.getInstance());
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            // With no context there is no network info, so every check answers false.
            return null;
        }
        // Goes through the application context, so the lookup never holds on to an Activity.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
