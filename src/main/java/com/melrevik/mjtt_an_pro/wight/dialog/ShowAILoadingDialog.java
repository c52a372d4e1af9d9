/*
 * Shows a loading dialog with two frames. show always starts with loading1 visible and schedules a
 * switch to loading2 after a delay. dismiss cancels that switch so it cannot fire on a later
 * showing.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.melrevik.mjtt_an_pro.R;

public class ShowAILoadingDialog extends Dialog {

    private FrameLayout loading1, loading2;

    private Handler handler;
    private Runnable switchRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_loading);
        loading1 = findViewById(R.id.loading1);
        loading2 = findViewById(R.id.loading2);

        // The handler and runnable exist only after onCreate, which super.show() runs on first
        // display, so show can use them. dismiss checks for null because it can run before the
        // dialog was ever created.
        handler = new Handler(Looper.getMainLooper());
        //动画切换定时器
        switchRunnable = () -> {
            // The isShowing check skips the swap if the post fires after the dialog has gone.
            if (isShowing()) {
                loading1.setVisibility(View.GONE);
                loading2.setVisibility(View.VISIBLE);
            }
        };
    }

    public ShowAILoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }


    @Override
    public void show() {
        super.show();
        loading1.setVisibility(View.VISIBLE);
        loading2.setVisibility(View.GONE);
        // postDelayed takes milliseconds, so this is 60 seconds. removeCallbacks in dismiss clears
        // every pending post of this runnable, including ones left by repeated show calls.
        handler.postDelayed(switchRunnable, 60 * 1000);
    }

    @Override
    public void dismiss() {
        if (handler != null && switchRunnable != null) {
            handler.removeCallbacks(switchRunnable);
        }
        super.dismiss();
    }
}
