/*
 * Inflates the exchange-success layout the first time the dialog is shown and dismisses the dialog
 * when its close icon is tapped.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;


/**
 * Shown after points were exchanged; the close button dismisses it.
 */
public class ExchangeSuccessDialog extends Dialog implements View.OnClickListener {

    public ExchangeSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_success);
        // This must follow setContentView, because before it findViewById finds no view and the
        // call would fail on null.
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            this.dismiss();
        }
    }
}
