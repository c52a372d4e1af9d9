/*
 * Builds and holds a plain Dialog that shows a message and an unlock code, using chained setters
 * in builder style. builder must run first, because it inflates the layout, creates the dialog and
 * finds the views that every setter and show use. Touching outside does not cancel the dialog. The
 * close icon dismisses it, and the negative button runs its listener and then dismisses. The
 * positive button dismisses only when a stored login flag is true.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

public class HomeCodeDialog {

    private Context context;
    private Dialog dialog;
    private TextView tv_message, tv_code;
    private ImageView iv_close;
    private TextView btn_neg;
    private TextView btn_pos;
    private Display display;
    private InputMethodManager mInputMethodManager;

    public HomeCodeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public HomeCodeDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_home_code, null);

        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        tv_code = (TextView) view.findViewById(R.id.tv_code);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_message = (TextView) view.findViewById(R.id.tv_message);

        // The dialog is created here rather than in the constructor, so calling setCode, either
        // button setter, show or dismiss before builder finds null fields.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a tap on an already closed dialog do nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


        return this;
    }

    public HomeCodeDialog setNegativeButton(String text,
                                            final View.OnClickListener listener) {
        // The listener runs first and the dialog dismisses afterwards, so the listener still sees
        // the dialog open.
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public HomeCodeDialog setCode(String message, String code) {
        // The code is prefixed with a fixed label and a space, so code 1234 appears as that label
        // followed by 1234.
        tv_code.setText("解锁码 " + code);
        tv_message.setText(message);
        return this;
    }

    public HomeCodeDialog setPositiveButton(final View.OnClickListener listener) {
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // When the stored login flag is false the dialog stays open after the listener
                // runs; only a true flag closes it.
                if (SharePreUtil.getInstance().getBoolean("key_is_login"))
                    dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
