/*
 * Shows a phone-number dialog whose title, body and submit label depend on a show-type string
 * matched against two constants. The type is set only through the three-argument constructor. The
 * listener is attached separately through setListener. Cancel and submit taps are both passed to
 * the listener, and neither one dismisses the dialog, so the listener must close it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class ChangePhoneDialog extends Dialog implements View.OnClickListener {
    public static final String TYPE_CANCEL_BIND_PHONE = "type_cancel_bind_phone"; //取消绑定手机号弹窗类型
    public static final String TYPE_CHANGE_PHONE = "type_change_phone";

    private Context mContext;
    private ChangePhoneListener mListener;
    private String mShowType;
    private TextView mTvInfo;
    private TextView mTvSubmit;
    private TextView mTvTitle;


    public ChangePhoneDialog(Context context) {
        super(context);
    }

    public ChangePhoneDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected ChangePhoneDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * showType should be one of the two TYPE_ constants; any other value leaves the layout's own
     * texts.
     */
    public ChangePhoneDialog(Context context, int themeResId, String showType) {
        super(context, themeResId);
        mContext = context;
        mShowType = showType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_phone);

        mTvTitle = findViewById(R.id.tv_title);
        mTvInfo = findViewById(R.id.tv_info);
        mTvSubmit = findViewById(R.id.tv_submit);

        // TextUtils.equals is null-safe, so a null type matches neither branch and the layout's
        // default texts are kept.
        if (TextUtils.equals(mShowType, TYPE_CANCEL_BIND_PHONE)) {
            mTvTitle.setText("是否取消绑定手机号？");
            mTvInfo.setText("为了你的账户安全，请绑定手机号，\n否则无法使用第三方账号进行登录");
            mTvSubmit.setText("继续绑定");
        } else if (TextUtils.equals(mShowType, TYPE_CHANGE_PHONE)) {
            mTvTitle.setText("是否更新手机号？");
            // Reads a string resource through mContext, which only the three-argument constructor
            // sets.
            mTvInfo.setText(mContext.getText(R.string.change_phone));
            mTvSubmit.setText("确定");
        }

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);

    }

    /**
     * Must be called before the user taps a button, because onClick uses mListener without a null
     * check.
     */
    public void setListener(ChangePhoneListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            mListener.onCancel();
        } else if (id == R.id.tv_submit) {
            mListener.onConfirm();
        }
    }

    public interface ChangePhoneListener {
        /*
        点击取消
         */
        void onCancel();

        /*
        点击确定继续绑定
         */
        void onConfirm();
    }
}
