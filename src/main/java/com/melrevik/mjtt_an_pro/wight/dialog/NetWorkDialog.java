/*
 * Builds a network-error dialog by holding a Dialog rather than extending one, with a back button
 * and a retry button. builder must be called first: it inflates the layout, creates the Dialog and
 * fills the fields that setPositiveButton, setNegativeButton and show dereference. builder and
 * both setters return this, so calls chain as
 * builder().setPositiveButton(...).setNegativeButton(...).show(). Each button runs the caller's
 * listener and then closes the dialog.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;

//网络配置

public class NetWorkDialog {
    private Context mContext;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private ImageButton dialog_network_back;
    private Button dialog_network_retry;
    private Display display;
    private InputMethodManager mInputMethodManager;

    /**
     * Only looks up system services here; no views or Dialog exist until builder runs.
     */
    public NetWorkDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mInputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public NetWorkDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_network, null);

        dialog_network_back = (ImageButton) view.findViewById(R.id.dialog_network_back);


        dialog_network_retry = (Button) view.findViewById(R.id.dialog_network_retry);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        // After the content view is set, the background layout is resized to 85% of the display
        // width, truncated to int, so a 1080 px wide display gives 918 px, and to a height of 300
        // dp passed through NewChildUtil.dip2px.
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), NewChildUtil.dip2px(mContext, 300)));

        return this;
    }

    public NetWorkDialog setPositiveButton(final View.OnClickListener listener) {
        // The caller's listener runs first and the dialog is dismissed afterwards; the listener
        // must not be null, since it is invoked without a check.
        dialog_network_retry.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               listener.onClick(v);
                                               dialog.dismiss();
                                           }
                                       }
        );

        return this;
    }

    public NetWorkDialog setNegativeButton( final View.OnClickListener listener) {
        // Same order as the retry button: the caller's handler first, then dismiss.
        dialog_network_back.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   listener.onClick(v);
                                                   dialog.dismiss();
                                               }
                                           }
        );

        return this;
    }


    public void show() {

        // The show listener is empty, so nothing extra happens when the window appears.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
            }
        });

        // The back key can still cancel it, since cancelable is left at the Dialog default.
        dialog.setCanceledOnTouchOutside(false);//点击外部不会消失

        dialog.show();
    }

    /**
     * Does nothing if builder has not run or the dialog is already hidden, so repeated calls are
     * harmless.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();


    }
}
