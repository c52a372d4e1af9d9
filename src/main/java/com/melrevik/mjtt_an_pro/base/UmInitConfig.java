package com.melrevik.mjtt_an_pro.base;

import android.content.Context;

import com.melrevik.mjtt_an_pro.musicservice.UmengNotificationService;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.xutils.common.util.LogUtil;

/**
 * Starts the Umeng analytics and push SDKs once the user has accepted the privacy agreement. The
 * app key, channel and push secret come from the manifest meta-data.
 */
public class UmInitConfig {

    public void UMinit(Context context) {
        String appKey = Utils.getApplicationMetaValue(context, "UMENG_APPKEY");
        String channel = Utils.getApplicationMetaValue(context, "UMENG_CHANNEL");
        String pushSecret = Utils.getApplicationMetaValue(context, "UMENG_MESSAGE_SECRET");
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret);

        PushAgent pushAgent = PushAgent.getInstance(context);
        // pushed messages are handled (and shown) by the app's own service
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.d("umeng push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.d("umeng push register failed: " + s + " " + s1);
            }
        });
    }
}
