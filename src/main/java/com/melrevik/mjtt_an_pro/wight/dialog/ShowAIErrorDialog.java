/*
 * Displays a message dialog in MyDialogStyle. Its title text is set from the constructor argument
 * during onCreate, and both the close icon and the OK button only dismiss it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

/**
 * Shows the text given to the constructor as its title.
 */
public class ShowAIErrorDialog extends Dialog implements View.OnClickListener {
    private String mTitle;
    private TextView mTvTitle;

    public ShowAIErrorDialog(Context context, String title) {
        super(context, R.style.MyDialogStyle);
        this.mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_error);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(mTitle);
    }

    @Override
    public void onClick(View v) {
        // Both ids fall through to the same dismiss; a click on any other view is ignored.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_ok:
                dismiss();
        }
    }
}
