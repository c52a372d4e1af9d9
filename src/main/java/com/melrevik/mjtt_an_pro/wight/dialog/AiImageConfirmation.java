/*
 * Shows a confirmation dialog with cancel, close and confirm controls. Only the constructor that
 * takes a ClickDialogListener stores a listener and applies MyDialogStyle; with the other
 * constructors mListener stays null. Cancel and close only dismiss, while confirm calls clickSure
 * when a listener exists and then dismisses.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;

public class AiImageConfirmation extends Dialog implements View.OnClickListener {
    private ClickDialogListener mListener;

    public AiImageConfirmation(Context context) {
        super(context);
    }

    public AiImageConfirmation(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AiImageConfirmation(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AiImageConfirmation(Context context, ClickDialogListener listener) {
        super(context, R.style.MyDialogStyle);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_child_download_sure);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel || id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // The null check lets dialogs built with the listener-less constructors confirm
            // without failing.
            if (mListener != null) {
                mListener.clickSure();
            }
            dismiss();
        }
    }

    public interface ClickDialogListener {
        void clickSure();
    }

}
