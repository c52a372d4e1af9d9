/*
 * Warns about a repeated top-up and lets the user continue or cancel. The three-argument
 * constructor stores the notice text and the CurrencyResponse and applies MyDialogStyle; onCreate
 * shows the text and wires both buttons. Continuing dismisses the dialog and hands the currency's
 * id and count, as strings, to ChoosePayPlatformDialog.choosePayPlatform.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CurrencyResponse;

//提示重复充值
public class NoticeRepeatRechargeDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private String mNoticeStr;
    private TextView mTvNotice;
    private CurrencyResponse mCurrencyResponse;

    public NoticeRepeatRechargeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public NoticeRepeatRechargeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected NoticeRepeatRechargeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * The only constructor that sets the CurrencyResponse, which the recharge tap reads without a
     * null check.
     */
    public NoticeRepeatRechargeDialog(Context context, String noticeStr, CurrencyResponse currencyResponse) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mNoticeStr = noticeStr;
        this.mCurrencyResponse = currencyResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_repeat_recharge);
        mTvNotice = (TextView) findViewById(R.id.tv_notice);
        // Null or empty text keeps the layout's default notice.
        if(!TextUtils.isEmpty(mNoticeStr)){
            mTvNotice.setText(mNoticeStr);
        }
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Recharge passes 8999, false and an empty string as fixed arguments alongside the
        // currency id and count; cancel only dismisses.
        if(v.getId() == R.id.tv_recharge){
            //重复充值
            dismiss();
            //继续充值
            ChoosePayPlatformDialog.choosePayPlatform(mContext, 8999, String.valueOf(mCurrencyResponse.getId()), false, "", String.valueOf(mCurrencyResponse.getCount()));
        }else if(v.getId() == R.id.tv_cancel){
            //取消
            dismiss();
        }
    }
}
