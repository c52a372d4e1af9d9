/*
 * Shows a reward notice whose text includes the amount passed to the three-argument constructor;
 * the other constructors leave mSize at 0, so their text states zero.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class ShareAwardDialog extends Dialog {

    private TextView mTvShowSizeInfo;
    private int mSize;

    public ShareAwardDialog(Context context) {
        super(context);
    }

    public ShareAwardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareAwardDialog(Context context, int themeResId, int size) {
        super(context, themeResId);
        this.mSize = size;
    }

    protected ShareAwardDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_award);

        mTvShowSizeInfo = findViewById(R.id.tv_award_size);
        // The amount is read only once, when onCreate builds the view, so it has to be given at
        // construction.
        mTvShowSizeInfo.setText("系统将赠送" + mSize + "个听听币");
    }
}
