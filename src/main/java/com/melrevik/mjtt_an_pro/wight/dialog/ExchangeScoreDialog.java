/*
 * Shows a user's points, how many coins they can buy, and the exchange rate. The Exchange button
 * reports that coin count to OnExchangeListener. The constructor taking UserPointInfo and a
 * listener is the one that fills mPointInfo and mListener. initViews computes mCanExchangeSize
 * from the info, and onClick passes that stored value on before dismissing.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.entity.UserPointInfo;

public class ExchangeScoreDialog extends Dialog implements View.OnClickListener {
    public ExchangeScoreDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public ExchangeScoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ExchangeScoreDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public ExchangeScoreDialog(Context context, UserPointInfo info, OnExchangeListener onExchangeListener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        mPointInfo = info;
        mListener = onExchangeListener;
    }

    private Context mContext;

    private TextView mTvScore;
    private TextView mTvBi;
    private TextView mTvRate;

    private UserPointInfo mPointInfo;

    private OnExchangeListener mListener;

    /**
     * Stays 0 when no UserPointInfo was given, so Exchange then reports 0.
     */
    private int mCanExchangeSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_score);
        initViews();
    }

    private void initViews() {
        mTvScore = (TextView) findViewById(R.id.tv_score);
        mTvBi = (TextView) findViewById(R.id.tv_bi);
        mTvRate = (TextView) findViewById(R.id.tv_rate);
        // With null info the three text views keep their layout text and only the buttons are
        // wired.
        if (mPointInfo != null) {
            mTvScore.setText(String.valueOf(mPointInfo.getPoints()));
            // Integer division rounds down: 250 points at a rate of 100 give 2 coins, and the
            // remaining 50 points are not counted.
            mCanExchangeSize = mPointInfo.getPoints() / mPointInfo.getExchange_rate();
            mTvBi.setText(String.valueOf(mCanExchangeSize));
            mTvScore.setText(String.valueOf(mPointInfo.getPoints()));
            mTvRate.setText(mPointInfo.getExchange_rate() + "积分可兑换1个听听币");
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_exchange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The listener runs before dismiss on both buttons.
                mListener.clickCancel();
                dismiss();
                break;
            case R.id.tv_exchange:
                mListener.clickExchange(mCanExchangeSize);
                dismiss();
                break;
        }
    }

    public interface OnExchangeListener {

        void clickCancel();

        void clickExchange(int canExchangeSize);

    }
}
