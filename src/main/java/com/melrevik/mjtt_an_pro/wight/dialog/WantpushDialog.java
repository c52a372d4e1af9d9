/*
 * Shows a prompt with a confirm button and two ways to close it. Only confirm reaches the
 * subclass, through onClickOK.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;


public abstract class WantpushDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public WantpushDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public WantpushDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wang_push_after);
        initViews();
    }

    public abstract void onClickOK();

    private void initViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            // Close and cancel dismiss without any callback.
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_ok_now:
                // The dialog is dismissed before onClickOK runs, so the callback runs with this
                // dialog already closed.
                this.dismiss();
                onClickOK();
                break;
            default:
                break;
        }
    }
}
