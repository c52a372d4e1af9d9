/*
 * An abstract confirmation dialog: a subclass supplies onClickOK, and the tip text comes from the
 * constructor. onCreate inflates the layout and shows the tip, cancel only dismisses, and OK
 * dismisses and then calls onClickOK.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public abstract class DelectDoubleDialog extends Dialog implements View.OnClickListener {

    private String tipsString;
    private Context mContext;
    private TextView mSure;
    private TextView mTips;

    /**
     * Protected, so only a subclass can create it, with MyDialogStyle fixed.
     */
    protected DelectDoubleDialog(Context context, String string) {
        super(context, R.style.MyDialogStyle);
        this.tipsString = string;
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delect_double);
        initViews();
    }

    private void initViews() {
        mTips = (TextView) findViewById(R.id.tips);
        mTips.setText(tipsString);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();

                break;
            case R.id.tv_ok:
                // Dismiss comes before onClickOK, so the callback runs after the dialog has been
                // told to close.
                this.dismiss();
                onClickOK();

                break;

        }
    }

    /**
     * Called only from the OK button.
     */
    public abstract void onClickOK();
}
