/*
 * Collects an invite code in a dialog and hands the trimmed text to a subclass hook. If
 * isInputStatus is true the text field shows at once and the keyboard is raised 300 ms after the
 * dialog appears. Otherwise a tip is shown, and tapping it reveals the field and raises the
 * keyboard. An empty entry shows a toast and keeps the dialog open. A non-empty one goes to
 * onClickOK without dismissing, so the subclass decides whether to close the dialog or call
 * clearInviteCode.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

public abstract class InputInviteCodeDialog extends Dialog implements View.OnClickListener {

    private LinearLayout inputTip;
    private EditText mEtInviteCode;

    private Context mContext;
    private String mStrInputCode;

    private boolean isInputStatus = false;

    public InputInviteCodeDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * isInputStatus true shows the field and raises the keyboard on show; false hides the field
     * and shows the tip, which reveals the field when tapped.
     */
    public InputInviteCodeDialog(Context context, int themeResId, boolean isInputStatus) {
        super(context, themeResId);
        mContext = context;
        this.isInputStatus = isInputStatus;
    }

    protected InputInviteCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_invite_code);
        initViews();
    }

    private void initViews() {
        mEtInviteCode = findViewById(R.id.et_invite_code);
        inputTip = findViewById(R.id.input_tip);
        inputTip.setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        if (isInputStatus) {
            inputTip.setVisibility(View.GONE);
            mEtInviteCode.setVisibility(View.VISIBLE);
        } else {
            inputTip.setVisibility(View.VISIBLE);
            mEtInviteCode.setVisibility(View.GONE);
        }
    }

    /**
     * Posts mrun after the dialog shows, and onStop removes it so a pending keyboard request does
     * not run once the dialog has stopped.
     */
    Handler handler = new Handler();

    @Override
    protected void onStart() {
        super.onStart();
        // The show listener is set on each start and posts mrun with a 300 ms delay once the
        // window is visible.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                handler.postDelayed(mrun, 300);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(mrun);
    }

    private Runnable mrun = new Runnable() {
        @Override
        public void run() {
            // isInputStatus is checked when the runnable runs, so a dialog opened in tip mode
            // never raises the keyboard from here.
            if (isInputStatus)
                showKeyboard(mEtInviteCode);
        }
    };

    /**
     * 弹出键盘
     */
    public void showKeyboard(EditText ed) {
        //设置可获得焦点
        if (ed != null) {
            ed.setFocusable(true);
            ed.setFocusableInTouchMode(true);
            //请求获得焦点
            ed.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Called after focus is requested because showSoftInput targets the given view; flag 0
            // requests the keyboard without forcing it.
            inputManager.showSoftInput(ed, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                onClickCancel();
                break;
            case R.id.tv_ok:
                //确定解锁，提交验证。
                mStrInputCode = mEtInviteCode.getText().toString().trim();
                // The text is trimmed first, so an entry of only spaces counts as empty and keeps
                // the dialog open with a toast.
                if (TextUtils.isEmpty(mStrInputCode)) {
                    ToastUtil.show(mContext, "请输入邀请码");
                    return;
                }
                onClickOK(mStrInputCode);
                break;
            case R.id.input_tip:
                // INVISIBLE rather than GONE keeps the tip's space in the layout while the field
                // appears.
                inputTip.setVisibility(View.INVISIBLE);
                mEtInviteCode.setVisibility(View.VISIBLE);
                showKeyboard(mEtInviteCode);
                break;

        }
    }

    /**
     * Does nothing before onCreate has found the field; after that it empties the field without
     * touching its visibility.
     */
    public void clearInviteCode() {
        if (mEtInviteCode != null) {
            mEtInviteCode.setText("");
        }
    }

    /**
     * 立即输入
     */
    public abstract void onClickOK(String invitecode);

    /**
     * 取消输入
     */
    public abstract void onClickCancel();
}
