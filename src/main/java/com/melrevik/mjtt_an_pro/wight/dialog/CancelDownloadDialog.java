/*
 * Shows a dialog with a cancel button and a close icon. Cancel reports through the listener's
 * clickCancel and then dismisses, while close only dismisses.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;

/**
 * 取消下载的dialog
 */
public class CancelDownloadDialog extends Dialog implements View.OnClickListener {

    private ClickDialogListener mListener;

    public CancelDownloadDialog(Context context) {
        super(context);
    }

    public CancelDownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CancelDownloadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that sets the listener and applies MyDialogStyle.
     */
    public CancelDownloadDialog(Context context, ClickDialogListener listener) {
        super(context, R.style.MyDialogStyle);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_download);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // There is no null check here, so tapping cancel requires a dialog built with the
            // listener constructor; the other constructors leave mListener null.
            mListener.clickCancel();
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    public interface ClickDialogListener {
        void clickCancel();
    }

}
