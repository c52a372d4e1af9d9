package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

/**
 * One suggested question in the player's AI list; the first row also shows the list's label.
 */
public class PlayAiChatView extends FrameLayout {

    public PlayAiChatView(Context context, String text, boolean first) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_play_ai, this);
        ((TextView) findViewById(R.id.tv_ai_chat)).setText(text);
        findViewById(R.id.tv_ai_chat2).setVisibility(first ? View.VISIBLE : View.GONE);
    }
}
