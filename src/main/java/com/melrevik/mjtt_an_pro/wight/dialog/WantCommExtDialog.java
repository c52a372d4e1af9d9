/*
 * Shows a small dialog pinned to the window's bottom-left corner with three buttons. Every button
 * closes the dialog, and only goext reaches the subclass, through onSuClickOK.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melrevik.mjtt_an_pro.R;


public abstract class WantCommExtDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    public WantCommExtDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public WantCommExtDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_want_comm_ex);
        Window window = getWindow();
        // Gravity LEFT|BOTTOM places the window in the bottom-left corner. Under this gravity, x
        // and y are offsets from those edges, so setting both to 0 keeps the window flush in the
        // corner.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.x = 0;
        lay.y = 0;
        window.setAttributes(lay);
        initViews();
    }

    public abstract void onSuClickOK();

    private void initViews() {
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.goext).setOnClickListener(this);
        findViewById(R.id.gonext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
            // cancel and gonext both just dismiss, with no callback to the subclass.
            case R.id.gonext:
                this.dismiss();
                break;
            case R.id.goext:
                // onSuClickOK runs before dismiss, while the dialog is still showing.
                onSuClickOK();
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
