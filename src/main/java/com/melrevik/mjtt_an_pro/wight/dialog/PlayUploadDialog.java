/*
 * A centered dialog with a title, a message view and one dismissing button, built through chained
 * calls. builder() must come first, since it inflates the layout and creates the Dialog that the
 * setters, show() and dismiss() use. dismiss() lets the caller close the dialog from outside once
 * its work is finished.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

//弹出显示一个提示文字 ，文字可变的 弹出在中间的轻量级的对话框。
public class PlayUploadDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Display display;
    private InputMethodManager mInputMethodManager;

    public PlayUploadDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public PlayUploadDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_play_upload, null);

        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // Sized to 85% of the display width, truncated to whole pixels, e.g. 720 gives 612.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }


    public PlayUploadDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public PlayUploadDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * There is no text parameter, so the button keeps the label from the layout. The listener runs
     * before the dismiss and must be non-null; without this call the button has no listener from
     * this class.
     */
    public PlayUploadDialog setNegativeButton( final View.OnClickListener listener) {
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Touches outside the dialog never close it, whatever setCancelable chose; the back key
        // still follows setCancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
