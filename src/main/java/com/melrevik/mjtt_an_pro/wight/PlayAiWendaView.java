package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

/**
 * One question and its AI answer in the ask dialog.
 */
public class PlayAiWendaView extends LinearLayout {

    private final String da;

    public PlayAiWendaView(Context context, String wen, String da) {
        super(context);
        this.da = da;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_play_ai_wd, this);
        ((TextView) findViewById(R.id.tv_ai_wen)).setText(wen);
        ((TextView) findViewById(R.id.tv_ai_da)).setText(da);
    }

    // The answer text, read aloud by the dialog
    public String getDa() {
        return da;
    }
}
