/*
 * Receives raw push payloads from the Umeng push SDK, reacts to a few of them right away, then
 * passes the body on to MyNotificationService under "UmengMsg". With the "key_is_type_push"
 * preference off (it defaults to on), it returns before doing anything. Its EventBus events use
 * plain post(), which keeps nothing for later subscribers, so each is sent only when
 * SystemUtils.isAppAlive reports the app running.
 */
package com.melrevik.mjtt_an_pro.musicservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.events.LoadPrivateMsgEvent;
import com.melrevik.mjtt_an_pro.events.ReceivePushEvent;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.SystemUtils;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        boolean isTypePush=SharePreUtil.getInstance().getBoolean("key_is_type_push",true);
        if (!isTypePush){
            return;
        }
        String message = intent.getStringExtra("body");
        if (SystemUtils.isAppAlive(context, "com.melrevik.mjtt_an_pro")) {
            // Any push that gets past the gate, whatever its type, asks a running app to reload
            // private messages.
            EventBus.getDefault().post(new LoadPrivateMsgEvent(true));
        }
        try {
            if (!TextUtils.isEmpty(message)){
                UMessage msg = new UMessage(new JSONObject(message));
                if (TextUtils.equals(msg.after_open,"go_app")){
                    final Map<String, String> extra = msg.extra;
                    if (extra != null && extra.size() > 0){
                        String pushAlert = extra.get("push_alert");
                        String pushType = extra.get("push_type");
                        // Only a "go_app" push with non-empty extras and push_type "logout"
                        // becomes a ReceivePushEvent. It carries push_alert as its text, which is
                        // null when that key is absent.
                        if (TextUtils.equals(pushType, "logout")) {
                            //判断APP存活
                            if (SystemUtils.isAppAlive(context, "com.melrevik.mjtt_an_pro")) {
                                EventBus.getDefault().post(new ReceivePushEvent(pushType, pushAlert));
                            }
                        }
                    }
                }

            }
        }catch (JSONException e){
            // A malformed body is only logged and the code carries on, so the body is still
            // forwarded to the service below. An empty or null body skips parsing and is forwarded
            // too.
            LogUtil.d("",e);
        }

        LogUtil.d("ycy--UmengNotificationService---onMessage  "+ message);
        Intent intent1 = new Intent();
        intent1.setClass(context,MyNotificationService.class);
        intent1.putExtra("UmengMsg",message);
        context.startService(intent1);
        LogUtil.d("message = " + message);
    }
}
