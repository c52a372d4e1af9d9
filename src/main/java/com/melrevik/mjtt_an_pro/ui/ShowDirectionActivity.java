package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.R.ViewIds;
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
        TextView tvTitle = findViewById(ViewIds.tv_title_content);
        tvTitle.setText("教你操作");
        findViewById(ViewIds.iv_back).setOnClickListener(this);
        findViewById(ViewIds.tv_try).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ViewIds.iv_back:
            case ViewIds.tv_try:
                finish();
                break;
            default:
                break;
        }
    }
}
