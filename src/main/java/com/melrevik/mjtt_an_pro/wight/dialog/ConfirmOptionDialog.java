/*
 * A two-button dialog that passes the user's choice to OnClickDialogListener and then dismisses
 * itself. Only the constructor that takes a listener sets mListener and applies MyDialogStyle; the
 * static ShowConfirmOptionDialog uses that constructor. The other constructors call only the
 * superclass.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;

public class ConfirmOptionDialog extends Dialog implements
        android.view.View.OnClickListener {

    public interface OnClickDialogListener {
        void onClickConfirm();
        void onClickCancel();
    }

    /**
     * Builds the dialog through the listener constructor and shows it immediately.
     */
    public static void ShowConfirmOptionDialog(Context context, OnClickDialogListener listener) {
        ConfirmOptionDialog dialog = new ConfirmOptionDialog(context, listener);
        dialog.show();
    }

    private OnClickDialogListener mListener;
    private Context mContext;

    public ConfirmOptionDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmOptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmOptionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ConfirmOptionDialog(Context context, OnClickDialogListener listener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_option);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The listener is notified before dismiss, so the dialog is still showing while
                // the callback runs.
                mListener.onClickCancel();
                this.dismiss();
                break;

            case R.id.tv_ok:
                mListener.onClickConfirm();
                this.dismiss();
                break;

        }
    }
}
