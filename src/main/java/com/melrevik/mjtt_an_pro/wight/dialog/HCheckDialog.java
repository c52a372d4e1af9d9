/*
 * Wraps a slider captcha view in a dialog and reports success to the listener. On success the
 * listener receives true and the dialog closes. Each failure shows a toast and returns a caption
 * that carries the running failure count, and reaching the failure limit shows a different toast.
 * Every dismiss also resets the captcha, so the next show starts from a fresh slider.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.luozm.captcha.Captcha;
import com.melrevik.mjtt_an_pro.R;

public class HCheckDialog extends Dialog {

    private Captcha captcha;

    private TextView mTvShowSceneName;
    private OnClickDialogListener mListener;

    private Context mContext;

    public HCheckDialog(Context context) {
        super(context);
        mContext = context;
    }

    public HCheckDialog(Context context, OnClickDialogListener listener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_huakuai);
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including the one that onAccess triggers after a successful
        // slide.
        captcha.reset(true);
    }


    private void initViews() {
        captcha = findViewById(R.id.captCha);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public void onAccess(long time) {
                // The listener hears only about success; failures stay inside this dialog as
                // toasts.
                mListener.onClickGoScene(true);
                dismiss();
            }

            @Override
            public String onFailed(int count) {
                Toast.makeText(mContext, "验证失败", Toast.LENGTH_SHORT).show();
                // Returned to the Captcha callback with count embedded, so after the second
                // failure the caption ends with 2 followed by the fixed suffix.
                return "验证失败,已失败" + count + "次";
            }

            @Override
            public void onMaxFailed() {
                Toast.makeText(mContext, "验证超过次数，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface OnClickDialogListener {
        void onClickGoScene(boolean is_success);
    }
}
