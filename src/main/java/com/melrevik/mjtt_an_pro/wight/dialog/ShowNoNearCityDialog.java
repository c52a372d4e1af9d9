/*
 * Tells the user that no nearby city was found, and the only control is a close icon. The
 * constructor that takes OnClickClose supplies the callback. A tap on close calls onClose and then
 * dismisses the dialog. The other constructors leave onClickClose unset.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;

public class ShowNoNearCityDialog extends Dialog implements View.OnClickListener {
    private OnClickClose onClickClose;

    public ShowNoNearCityDialog(Context context) {
        super(context);
    }

    public ShowNoNearCityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShowNoNearCityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ShowNoNearCityDialog(Context context, OnClickClose onClickClose) {
        super(context, R.style.MyDialogStyle);
        this.onClickClose = onClickClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_near_city);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // The callback runs before dismiss, the reverse of the order in the other notice
            // dialogs here.
            onClickClose.onClose();
            dismiss();
        }
    }

    /**
     * A single-method callback, fired only by the close icon.
     */
    public interface OnClickClose {
        void onClose();
    }
}
