/*
 * Inflates the example-picture layout the first time the dialog is shown and dismisses the dialog
 * when its OK text is tapped; the theme passed in sets its look.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;


/**
 * Shows the example nameplate picture; OK dismisses it.
 */
public class ShowImageDialog extends Dialog implements View.OnClickListener {

    public ShowImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_img);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the OK view is registered here, so this check only matters if another view is given
        // the same listener.
        if (v.getId() == R.id.tv_ok) {
            this.dismiss();
        }
    }
}
