/*
 * On a connectivity-change broadcast, records the network type and a connected flag on the
 * application singleton. It then posts a NetworkConnectEvent with that flag and false on the
 * default EventBus.
 */
package com.melrevik.mjtt_an_pro.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.NetworkConnectEvent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class NetworkChangedReceiver extends BroadcastReceiver {
    private BaseApplication mApplication;

    @Override
    public void onReceive(Context context, Intent intent) {

        mApplication = BaseApplication.getInstance();
        // 连上wifi或者断开时收
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // The type becomes -1 when the broadcast carries no network-type extra.
            int networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
            mApplication.mNetworkType = networkType;
        }
        // 网络连接状况变化
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // 获取网络实例
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // No flag update and no event happen when the broadcast has no NetworkInfo.
            if (networkInfo != null) {
                if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {//判断网络连接状态为已连接状态
                    // 网络类型，0表示移动网络，1表示WIFI
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Only wifi or mobile sets the flag true. A connected network of any other
                        // type leaves the previous value in place, and that older value is what
                        // gets posted.
                        mApplication.mNetworkConnectStatus = true;
                    }
                } else {
                    mApplication.mNetworkConnectStatus = false;
                }
                LogUtil.d("网络类型：" + mApplication.mNetworkType + ";;网络状态 = " + mApplication.mNetworkConnectStatus);
                EventBus.getDefault().post(new NetworkConnectEvent(mApplication.mNetworkConnectStatus, false));
            }
        }
    }
}
