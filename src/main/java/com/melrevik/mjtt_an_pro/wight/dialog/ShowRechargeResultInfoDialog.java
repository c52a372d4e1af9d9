/*
 * Shows the result of a finished recharge as one text built from a CurrencyResponse: the amount
 * paid in yuan and the number of coins received. Only the constructor that takes a
 * CurrencyResponse stores the response, and it also applies the MyDialogStyle theme. onCreate
 * reads the stored response to fill the text.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;

public class ShowRechargeResultInfoDialog extends Dialog {
    private CurrencyResponse mCurrencyResponse;

    public ShowRechargeResultInfoDialog(Context context) {
        super(context);
    }

    public ShowRechargeResultInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShowRechargeResultInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ShowRechargeResultInfoDialog(Context context, CurrencyResponse currencyResponse) {
        super(context, R.style.MyDialogStyle);
        mCurrencyResponse = currencyResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_recharge_result_info);
        TextView mTvShowInfo = (TextView) findViewById(R.id.tv_show_info);
        // For a price of 6 and a count of 60, the first line says 6 yuan was paid successfully and
        // the line after the newline says 60 coins were received.
        mTvShowInfo.setText(("成功支付" + mCurrencyResponse.getPrice() + "元\n获得"  + mCurrencyResponse.getCount() + "枚听听币"));

    }
}
