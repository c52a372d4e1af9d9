/*
 * Shows the text given to its constructor and closes when the close icon or the OK button is
 * tapped. The text is applied in onCreate, so it is fixed once the dialog has been created.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class QaNoticeUnlockSuccessDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView content;
    private String txt;

    public QaNoticeUnlockSuccessDialog(@androidx.annotation.NonNull Context context, String txt) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.txt = txt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qa_notice_unlock_success);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);

        content = findViewById(R.id.content);
        content.setText(txt);
    }


    @Override
    public void onClick(View view) {
        // Both ids do the same thing and no callback is offered.
        if (view.getId() == R.id.iv_close || view.getId() == R.id.tv_ok_now) {
            this.dismiss();
        }
    }

}
