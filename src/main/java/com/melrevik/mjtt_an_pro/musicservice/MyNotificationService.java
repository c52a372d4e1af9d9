package com.melrevik.mjtt_an_pro.musicservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.R;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Shows a push message handed over by UmengNotificationService (extra "UmengMsg", the raw JSON
 * body) as a notification. Its click and dismiss go to NotificationBroadcast.
 */
public class MyNotificationService extends Service {
    /**
     * The message whose notification is showing; a newer message replaces it and reports it as
     * dismissed. NotificationBroadcast clears it when the notification is clicked.
     */
    public static UMessage oldMessage = null;

    /**
     * One id for every push, so a new message replaces the previous notification and leaves the
     * player's notification alone.
     */
    private static final int PUSH_NOTIFICATION_ID = 103;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = intent == null ? null : intent.getStringExtra("UmengMsg");
        // UmengNotificationService forwards empty bodies too; they show nothing.
        if (!TextUtils.isEmpty(message)) {
            try {
                UMessage msg = new UMessage(new JSONObject(message));
                if (oldMessage != null) {
                    UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
                }
                showNotification(msg);
            } catch (JSONException e) {
                LogUtil.d("", e);
            }
        }
        return START_NOT_STICKY;
    }

    private void showNotification(UMessage msg) {
        oldMessage = msg;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, getString(R.string.app_name));
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(getBroadcastIntent(msg, NotificationBroadcast.ACTION_CLICK))
                .setDeleteIntent(getBroadcastIntent(msg, NotificationBroadcast.ACTION_DISMISS));
        manager.notify(PUSH_NOTIFICATION_ID, builder.build());
    }

    /**
     * The action doubles as request code, so the click and dismiss intents stay apart.
     */
    private PendingIntent getBroadcastIntent(UMessage msg, int action) {
        Intent intent = new Intent(this, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, action);
        return PendingIntent.getBroadcast(this, action, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
