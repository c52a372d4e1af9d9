/*
 * Asks the user to confirm buying a number of coins taken from a CurrencyResponse. The dialog
 * highlights the number and reports cancel or confirm to OnDialogClickListener. The amount is read
 * in the constructor. onCreate builds the styled text after initViews has found the TextView, and
 * each button dismisses the dialog before calling the listener.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;

public class ConfirmRechargeDialog extends Dialog implements
        android.view.View.OnClickListener {

    private Context mContext;

    private TextView mTvShowInfo;

    private OnDialogClickListener mClickListener;

    private CurrencyResponse mCurrencyResponse;

    private int mAmount;

    public ConfirmRechargeDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmRechargeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmRechargeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ConfirmRechargeDialog(Context context , CurrencyResponse response, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mCurrencyResponse = response;
        // The count is copied once at construction, so later changes to the response do not reach
        // the dialog. The response must be non-null here.
        mAmount = mCurrencyResponse.getCount();
        mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_recharge);
        // initViews must run first because mTvShowInfo is set there and used below.
        initViews();
        // The text is a two-character prefix, then the amount, then a suffix, which is why the
        // span below starts at offset 2.
        String money = "购买" + mAmount + "枚听听币";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(money);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_bg));
        // With mAmount = 50 the span covers offsets 2 to 4, so exactly the digits "50" take the
        // colour. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        spannableString.setSpan(colorSpan,2, 2 + String.valueOf(mAmount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvShowInfo.setText(spannableString);
    }

    private void initViews() {
        mTvShowInfo = (TextView) findViewById(R.id.tv_show_info);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Unlike ConfirmOptionDialog, this dialog dismisses before notifying the listener,
                // for both buttons.
                dismiss();
                mClickListener.onClickCancel();
                break;
            case R.id.tv_confirm:
                dismiss();
                mClickListener.onClickConfirm();
                break;
        }

    }


    public interface OnDialogClickListener {
        void onClickCancel();
        void onClickConfirm();
    }
}
