/*
 * Shows the result of an unlock-code entry and lets a subclass react to the button the user picks.
 * The five-argument constructor fixes isSucc, succType and the tip text, which initViews reads
 * once during onCreate. From them it picks the image, the message and which buttons are shown. The
 * ok and ok-now buttons dismiss first and then call their abstract hook, while close and cancel
 * only dismiss.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public abstract class InputInviteCodeAfterDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private ImageView mTipImage;
    private TextView mTips;
    /**
     * Chooses between the success layout, with a single tv_ok_now button, and the failure layout,
     * with tv_ok and tv_cancel.
     */
    private boolean isSucc;
    private String tipsString;
    private String succType;

    public InputInviteCodeAfterDialog(Context context) {
        super(context);
        mContext = context;
    }

    public InputInviteCodeAfterDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public InputInviteCodeAfterDialog(Context context, int themeResId, boolean isSucc, String succType, String tips) {
        super(context, themeResId);
        mContext = context;
        this.tipsString = tips;
        this.isSucc = isSucc;
        this.succType = succType;
    }

    protected InputInviteCodeAfterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_invitecode_after);
        initViews();
    }

    private void initViews() {
        mTips = findViewById(R.id.tips);
        mTipImage = findViewById(R.id.iv_top_img);

        TextView okNowView = findViewById(R.id.tv_ok_now);
        if (isSucc) {
            findViewById(R.id.tv_ok).setVisibility(View.GONE);
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.tv_ok_now).setVisibility(View.VISIBLE);
            mTipImage.setImageResource(R.drawable.ic_unlock_succ);
            mTips.setText("您已解锁成功，请前往相关页面查看");
            // Only country, city and scene get the entry label, and any other type gets the
            // acknowledge label. succType must be non-null on this path because equals is called
            // on it.
            if (succType.equals("country") || succType.equals("city") || succType.equals("scene")) {
                okNowView.setText("进入");
            } else {
                okNowView.setText("知道了");
            }
        } else {
            findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ok_now).setVisibility(View.GONE);
            mTipImage.setImageResource(R.drawable.ic_unlock_faild);
            mTips.setText("解锁码输入有误，仔细查看短信噢");
            // On failure the caller's tips text is what stays on screen, since it replaces the
            // fixed message set just above.
            mTips.setText(tipsString);
        }

        // Listeners are attached to all four buttons whatever their visibility; hidden buttons
        // receive no taps.
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // dismiss runs before onClickOK, so the subclass hook acts after this dialog has
                // been asked to close.
                dismiss();
                onClickOK();
                break;
            case R.id.tv_ok_now:
                dismiss();
                onClickJoin();
                break;
        }
    }

    /**
     * 立即加入
     */
    public abstract void onClickJoin();

    /**
     * 重新输入
     */
    public abstract void onClickOK();
}
