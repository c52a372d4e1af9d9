/*
 * A fixed screen that shows the withdrawal rules layout, sets its title and closes when the back
 * arrow is tapped.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.util.Utils;

public class WithdrawDepositRuleActivity extends BaseActivity
        implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_withdraw_deposit_rule);

        ((TextView) findViewById(R.id.tv_title_content)).setText("提现规则");
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Only the back arrow is registered with this listener, so any other id falls through to
     * default.
     */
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
