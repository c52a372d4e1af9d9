/*
 * Shows a one-button result dialog. The title comes from the constructor, and isSucc picks the OK
 * label from the TYPE_ constants. Pressing OK or close forwards to the subclass's onClickOK or
 * onClickClose.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;


public abstract class UnlockPlayDialog extends Dialog implements View.OnClickListener {
    /**
     * Values for the isSucc constructor argument; a value matching none of them keeps the OK label
     * from the layout.
     */
    public static int TYPE_RETRY = 1;
    public static int TYPE_UNLOCK = 2;
    public static int TYPE_JUMP = 3;
    private Context mContext;
    private TextView sucTitle;
    private String title;
    private int isSucc;

    public UnlockPlayDialog(Context context, int isSucc, String title) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.isSucc = isSucc;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_result);
        initViews();
    }

    public abstract void onClickOK();

    public abstract void onClickClose();

    private void initViews() {
        TextView okTv = findViewById(R.id.tv_ok_now);
        sucTitle = findViewById(R.id.succ_title);
        sucTitle.setText(title);
        if (isSucc == TYPE_RETRY) {
            okTv.setText("重试");
        } else if (isSucc == TYPE_UNLOCK) {
            okTv.setText("解锁");
        } else if (isSucc == TYPE_JUMP) {
            okTv.setText("ok");
        }
        findViewById(R.id.iv_close).setOnClickListener(this);
        okTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok_now:
                // Compares against 2, the TYPE_UNLOCK value. For that type the dialog stays open
                // while onClickOK runs; for every other type it is dismissed first.
                if (isSucc != 2) {
                    this.dismiss();
                }
                onClickOK();
                break;
            case R.id.iv_close:
                // Close always dismisses before notifying the subclass.
                this.dismiss();
                onClickClose();
                break;
            default:
                break;
        }
    }
}
