/*
 * Shows one of three messages about deregistering an account, chosen by type: request submitted,
 * agreement not ticked, or balance not cleared with a copy button. Each button ends by calling the
 * subclass's onDiss and then dismissing the dialog.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

public abstract class UnregiDialog extends Dialog implements View.OnClickListener {
    /**
     * Values for type. The one-argument and cancel-listener constructors leave type at 0, so they
     * show the UN_TYPE_SUCC message.
     */
    public static final int UN_TYPE_SUCC = 0;
    public static final int UN_TYPE_SELE = 1;
    public static final int UN_TYPE_COPY = 2;
    private Context mContext;
    private TextView un_tips, tv_ok, tv_copy;
    private LinearLayout copy_layout;

    public UnregiDialog(Context context) {
        super(context, R.style.mystyle);
        this.mContext = context;
    }

    private int type;

    public UnregiDialog(Context context, int type) {
        super(context, R.style.mystyle);
        this.mContext = context;
        this.type = type;
    }

    protected UnregiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_unregi);
        initViews();
    }

    public abstract void onDiss();

    private void initViews() {
        un_tips = findViewById(R.id.un_tips);
        tv_copy = findViewById(R.id.tv_copy);
        copy_layout = findViewById(R.id.copy_layout);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        // UN_TYPE_COPY swaps tv_ok for copy_layout, and the other two types hide copy_layout. A
        // type outside 0 to 2 changes neither view and leaves the layout's default text.
        if (type == UN_TYPE_SUCC) {
            un_tips.setText("申请提交成功");
            copy_layout.setVisibility(View.GONE);
            tv_ok.setVisibility(View.VISIBLE);
        } else if (type == UN_TYPE_SELE) {
            un_tips.setText("请勾选并同意云途导览注销提醒");
            copy_layout.setVisibility(View.GONE);
            tv_ok.setVisibility(View.VISIBLE);
        } else if (type == UN_TYPE_COPY) {
            un_tips.setText("您的账号余额还未清零\n请联系客服注销账号");
            copy_layout.setVisibility(View.VISIBLE);
            tv_ok.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
            case R.id.tv_cancel:
                // onDiss runs before dismiss for both buttons, so the subclass is notified while
                // the dialog is still showing.
                onDiss();
                this.dismiss();
                break;
            case R.id.tv_copy:
                // Copies a fixed string to the clipboard and confirms with a toast, then closes
                // the same way as the other buttons.
                Utils.copyStrToClipboradr(mContext, "1234567890");
                ToastUtil.show(mContext, "复制成功");
                onDiss();
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
