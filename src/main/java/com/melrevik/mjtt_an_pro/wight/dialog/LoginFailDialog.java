/*
 * Shows a login-failure message dialog with an OK button, a close icon and a message text;
 * subclasses supply onClickOK. The message is set in onCreate from msgString, which only the
 * (Context, String) constructor fills, so the other constructors leave it null. Both buttons
 * dismiss the dialog, but only OK runs the subclass callback.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public abstract class LoginFailDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String msgString;

    public LoginFailDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The only constructor that sets the message text; it uses the default dialog theme.
     */
    public LoginFailDialog(Context context,String msgString) {
        super(context);
        this.mContext = context;
        this.msgString = msgString;
    }

    public LoginFailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected LoginFailDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_fail);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        ((TextView) findViewById(R.id.msg_tv)).setText(msgString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                dismiss();
                // Runs after dismiss, so the dialog is already closing when the subclass callback
                // starts; the close icon below dismisses without this callback.
                onClickOK();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }

    }

    public abstract void onClickOK();
}
