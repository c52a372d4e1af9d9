/*
 * Shows a two-button dialog with cancel and change choices. Each button dismisses the dialog first
 * and then calls the matching ClickListener method. A listener is stored only by the constructor
 * that takes one.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;

public class ChangeChildScenicDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ClickListener mListener;

    public ChangeChildScenicDialog(Context context) {
        super(context);
    }

    public ChangeChildScenicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChangeChildScenicDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores the context and listener and applies MyDialogStyle.
     */
    public ChangeChildScenicDialog(Context context, ClickListener listener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_child_scenic);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_change).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // onClick calls mListener without a null check, so either button needs a dialog built with
        // the listener constructor.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            mListener.onClickCancel();
        } else if (view.getId() == R.id.tv_change) {
            dismiss();
            mListener.onClickChange();
        }
    }

    public interface ClickListener {
        void onClickCancel();

        void onClickChange();
    }
}
