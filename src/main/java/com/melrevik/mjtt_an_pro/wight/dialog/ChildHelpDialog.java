/*
 * Shows a help dialog whose title sentence names a venue and an item count, with the name and the
 * number in red and the rest in black. The constructor stores both values and applies
 * MyDialogStyle. initViews builds the coloured text from offsets that depend on the length of the
 * name and on the digit count of num. Both the go button and the close icon only dismiss.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

/**
 * 少儿帮助的dialog
 */
public class ChildHelpDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_title;
    private TextView tv_go;
    private int num;
    private String name;

    /**
     * name must be non-null, because initViews calls name.length() to place the colour spans.
     */
    public ChildHelpDialog(Context context, String name, int num) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.num = num;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_child_help);
        initViews();
    }

    private void initViews() {
        tv_title = ((TextView) findViewById(R.id.tv_title));
        tv_go = ((TextView) findViewById(R.id.tv_go));

        tv_go.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The fixed text between name and num is 10 characters long, so the number starts at
        // name.length() + 10. For name "ABC" and num 25, red covers 0..3 and 13..15, and black
        // covers 3..13 and 15..end.
        spannableStringBuilder.append(name + "有上万展品，我们精选" + num + "件精华为大家讲解");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB3430")),
                0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The width of the number comes from String.valueOf(num).length(), so a negative num also
        // colours its minus sign.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB3430")),
                name.length() + 10, name.length() + 10 + String.valueOf(num).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), name.length(),
                name.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK),
                name.length() + 10 + String.valueOf(num).length(),
                spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableStringBuilder);
    }

    @Override
    public void onClick(View view) {
        // Both branches only dismiss; the go button triggers no further action.
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_go) {
            dismiss();
        }
    }
}
