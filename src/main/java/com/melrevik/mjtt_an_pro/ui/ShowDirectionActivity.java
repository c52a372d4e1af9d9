/*
 * Shows a fixed how-to screen with a transparent status bar and a set title; both of its buttons
 * only close it.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.util.Utils;

public class ShowDirectionActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_show_direction);
        initViews();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title_content);
        tvTitle.setText("教你操作");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_try).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and the try button both just finish, returning to whatever screen opened this one.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_try:
                finish();
                break;
            default:
                break;
        }
    }
}
