/*
 * Handles a tap on a push notification through the Umeng base activity and shows the message's
 * body extra in a long toast.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Intent;
import android.widget.Toast;

import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity {
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        // the push SDK calls onMessage on its worker thread: the toast is shown on the main thread
        runOnUiThread(() -> Toast.makeText(this, "body-->" + body, Toast.LENGTH_LONG).show());
    }
}
