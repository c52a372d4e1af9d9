/*
 * Shows a help dialog whose checkbox state is saved to SharePreUtil under AI_HELP_SHOW; the close
 * and OK buttons only dismiss it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

public class ShowAIHelpDialog extends Dialog implements View.OnClickListener {
    private CheckBox cb_dont_show;


    public ShowAIHelpDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_help);
        cb_dont_show = findViewById(R.id.cb_dont_show);
        // The value is written on every toggle rather than on close, so it is kept even when the
        // dialog is closed with the close icon. If the box is never toggled, nothing is written.
        cb_dont_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreUtil.getInstance().putBoolean("AI_HELP_SHOW", isChecked);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
