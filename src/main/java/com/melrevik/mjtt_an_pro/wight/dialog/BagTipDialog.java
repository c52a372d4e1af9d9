/*
 * Shows a themed tip dialog. Its message replaces the layout's default text only when the
 * constructor was given a non-null tips string. The close icon only dismisses. The use-now button
 * dismisses and then calls the abstract onClickOK that subclasses implement.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

/**
 * 提示领取成功的背包
 */
public abstract class BagTipDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String tipsString;
    private TextView mSuccTips;

    public BagTipDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    public BagTipDialog(Context context, String tips) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.tipsString = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bag_tip);
        initViews();
    }

    private void initViews() {
        mSuccTips = ((TextView) findViewById(R.id.succ_tips));
        // A null tip keeps the text defined in the layout; an empty string still replaces it with
        // empty text.
        if (tipsString != null) {
            mSuccTips.setText(tipsString);
        }
        findViewById(R.id.iv_close2).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close2) {
            dismiss();
        } else if (id == R.id.tv_ok_now) {
            //立即使用
            dismiss();
            onClickOK();
        }
    }

    public abstract void onClickOK();
}
