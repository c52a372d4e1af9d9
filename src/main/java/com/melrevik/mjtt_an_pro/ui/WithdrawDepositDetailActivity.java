/*
 * Shows one withdrawal record passed in the info intent extra. It fills the money, account,
 * request time and status fields, then hides rows and colors the status according to the exact
 * status text. The back arrow closes the screen.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.entity.WithdrawRecordInfo;
import com.melrevik.mjtt_an_pro.util.Utils;

public class WithdrawDepositDetailActivity extends BaseActivity
        implements View.OnClickListener {
    private WithdrawRecordInfo mWithdrawRecordInfo;
    private TextView mTvMoney;
    private TextView mTvAccountText;
    private TextView mTvAccount;
    private TextView mTvStartTimeText;
    private TextView mTvStartTime;
    private TextView mTvEndTimeText;
    private TextView mTvEndTime;
    private TextView mTvStateText;
    private TextView mTvState;
    private TextView mTvFailText;
    private TextView mTvFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_withdraw_deposit_detail);

        // The caller must put a WithdrawRecordInfo parcelable under info, as the record list does;
        // if it is absent, the field reads below throw a NullPointerException.
        mWithdrawRecordInfo = getIntent().getParcelableExtra("info");

        initViews();

        mTvMoney.setText(mWithdrawRecordInfo.title);
        mTvAccount.setText(mWithdrawRecordInfo.account_name);
        mTvStartTime.setText(mWithdrawRecordInfo.request_time);
        mTvState.setText(mWithdrawRecordInfo.status);

        // Three exact status strings pick the layout: 已到账 keeps the end time in green, 处理中 hides
        // the end time and failure rows in blue, and 失败 hides the end time and shows err_msg in
        // the main_bg color. Any other status leaves every row visible without end time or failure
        // text.
        if (TextUtils.equals(mWithdrawRecordInfo.status, "已到账")) {
            mTvFailText.setVisibility(View.GONE);
            mTvFail.setVisibility(View.GONE);
            mTvState.setTextColor(Color.parseColor("#10A527"));
            mTvEndTime.setText(mWithdrawRecordInfo.finish_time);
        } else if (TextUtils.equals(mWithdrawRecordInfo.status, "处理中")) {
            mTvEndTimeText.setVisibility(View.GONE);
            mTvEndTime.setVisibility(View.GONE);
            mTvFailText.setVisibility(View.GONE);
            mTvFail.setVisibility(View.GONE);
            mTvState.setTextColor(Color.parseColor("#0594F0"));
        } else if (TextUtils.equals(mWithdrawRecordInfo.status, "失败")) {
            mTvEndTimeText.setVisibility(View.GONE);
            mTvEndTime.setVisibility(View.GONE);
            mTvState.setTextColor(getResources().getColor(R.color.main_bg));
            mTvFail.setText(mWithdrawRecordInfo.err_msg);
        }
    }

    /**
     * Must run before the setText calls in onCreate, since those use the fields it assigns.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_content)).setText("提现详情");
        mTvMoney = findViewById(R.id.tv_money);
        mTvAccountText = findViewById(R.id.tv_account_text);
        mTvAccount = findViewById(R.id.tv_account);
        mTvStartTimeText = findViewById(R.id.tv_start_time_text);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTimeText = findViewById(R.id.tv_end_time_text);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvStateText = findViewById(R.id.tv_state_text);
        mTvState = findViewById(R.id.tv_state);
        mTvFailText = findViewById(R.id.tv_fail_text);
        mTvFail = findViewById(R.id.tv_fail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
