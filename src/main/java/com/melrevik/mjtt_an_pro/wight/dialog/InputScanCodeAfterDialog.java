/*
 * Shows the outcome of a scanned unlock code in one of three layouts chosen by the integer isSucc,
 * and passes button taps to subclass hooks. The six-argument constructor stores the state that
 * initViews reads once during onCreate. Value 1 shows a success title, the tip text, the time
 * string and an enter or acknowledge button. Value 2 shows a congratulation title with the tip and
 * an acknowledge button. Any other value shows the failure image with tv_ok and tv_cancel.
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

public abstract class InputScanCodeAfterDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private ImageView mTipImage;
    private TextView mTips;
    /**
     * 1 and 2 are the two success variants, and every other number, 0 included, takes the failure
     * branch.
     */
    private int isSucc;
    private String tipsString;
    private String succType;
    private String succTime;
    private TextView sucTitle;

    public InputScanCodeAfterDialog(Context context) {
        super(context);
        mContext = context;
    }

    public InputScanCodeAfterDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public InputScanCodeAfterDialog(Context context, int themeResId, int isSucc, String succType, String succTime, String tips) {
        super(context, themeResId);
        mContext = context;
        this.tipsString = tips;
        this.succTime = succTime;
        this.isSucc = isSucc;
        this.succType = succType;
    }

    protected InputScanCodeAfterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_invitecode_after);
        initViews();
    }

    private void initViews() {
        mTips = findViewById(R.id.tips);
        mTipImage = findViewById(R.id.iv_top_img);
        TextView succDataView = findViewById(R.id.succ_date);

        TextView okNowView = findViewById(R.id.tv_ok_now);
        sucTitle = findViewById(R.id.succ_title);
        if (isSucc == 1) {
            findViewById(R.id.tv_ok).setVisibility(View.GONE);
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.tv_ok_now).setVisibility(View.VISIBLE);
            succDataView.setVisibility(View.VISIBLE);
            sucTitle.setVisibility(View.VISIBLE);
            sucTitle.setText("您已成功解锁：");
            mTipImage.setImageResource(R.drawable.ic_unlock_succ);
            mTips.setText(tipsString);
            succDataView.setText(succTime);
            // succType is compared only when isSucc is 1: country, city and scene give the entry
            // label, and anything else gives the acknowledge label, so it must be non-null there.
            if (succType.equals("country") || succType.equals("city") || succType.equals("scene")) {
                okNowView.setText("进入");
            } else {
                okNowView.setText("知道了");
            }
        } else if (isSucc == 2) {
            findViewById(R.id.tv_ok).setVisibility(View.GONE);
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.tv_ok_now).setVisibility(View.VISIBLE);
            succDataView.setVisibility(View.VISIBLE);
            sucTitle.setVisibility(View.VISIBLE);
            sucTitle.setText("恭喜您");
            mTipImage.setImageResource(R.drawable.ic_unlock_succ);
            mTips.setText(tipsString);
            // Case 2 ignores succType and always uses the acknowledge label, so onClickJoin
            // follows the same tap either way.
            okNowView.setText("知道了");
        } else {
            findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ok_now).setVisibility(View.GONE);
            // INVISIBLE keeps the date and title space reserved in the layout, while the hidden
            // buttons use GONE and give theirs up.
            succDataView.setVisibility(View.INVISIBLE);
            findViewById(R.id.succ_title).setVisibility(View.INVISIBLE);
            mTipImage.setImageResource(R.drawable.ic_unlock_faild);
            mTips.setText(tipsString);
        }

        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ok_now).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Close and cancel both call onClickOK before dismissing, whereas tv_ok dismisses first
        // and then calls onClickOK. tv_ok_now dismisses and then calls onClickJoin.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                onClickOK();
                dismiss();
                break;
            case R.id.tv_ok:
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
