/*
 * An abstract input dialog anchored to the bottom of the screen. onCreate inflates the layout,
 * stretches the window full width against the bottom-left edge and wires the text field, the
 * counter and both buttons. A TextWatcher updates the counter on each edit. OK trims the text and
 * rejects blank input with a toast; otherwise it passes the text to the subclass and dismisses the
 * dialog.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.ToastUtil;


/**
 * Comment box at the bottom of the window. OK hands the typed text to onClickOK and closes the
 * box; the close button calls onCancel, which decides whether to close it.
 */
public abstract class WantCommDialog extends Dialog implements View.OnClickListener {

    // longest comment accepted, shown as "n/MAX_LENGTH" under the box
    private static final int MAX_LENGTH = 200;

    private Context mContext;
    private EditText mEditDa;
    private TextView mInputNum;

    public WantCommDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public WantCommDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_want_comm);
        Window window = getWindow();
        // Gravity together with x = y = 0 pins the window flush to the bottom-left corner, and
        // MATCH_PARENT stretches it across the width; setAttributes is needed for these edits to
        // take effect.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.x = 0;
        lay.y = 0;
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lay);
        initViews();
    }

    public abstract void onClickOK(String str);

    public abstract void onCancel();

    private void initViews() {
        mEditDa = findViewById(R.id.edit_da);
        mInputNum = findViewById(R.id.input_num);
        mInputNum.setText("0/" + MAX_LENGTH);
        // The LengthFilter also cuts pasted text at MAX_LENGTH characters, so the counter never
        // goes past 200/200.
        mEditDa.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(MAX_LENGTH)});
        mEditDa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including deletion and paste, so the counter stays
                // in step; for example, 12 characters show 12/200.
                mInputNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            // The dialog is not dismissed here; onCancel must call dismiss() itself if the box
            // should close.
            onCancel();
        } else if (id == R.id.tv_ok) {
            // The text is trimmed, so input of only spaces counts as empty and the text handed on
            // has no leading or trailing whitespace; on empty input the early return keeps the
            // dialog open.
            String text = mEditDa.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(mContext, "请输入内容");
                return;
            }
            onClickOK(text);
            this.dismiss();
        }
    }
}
