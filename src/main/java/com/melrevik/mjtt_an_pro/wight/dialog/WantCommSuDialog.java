/*
 * Shows a fixed layout whose only wired control is the close button, which dismisses the dialog.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;


public abstract class WantCommSuDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public WantCommSuDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Lets the caller choose the theme; the one-argument constructor uses the platform's default
     * dialog theme.
     */
    public WantCommSuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_want_comm_su);
        initViews();
    }

    public abstract void onClickOK();

    private void initViews() {
        // iv_close is the only view given this listener, so onClick handles that single id.
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }
}
