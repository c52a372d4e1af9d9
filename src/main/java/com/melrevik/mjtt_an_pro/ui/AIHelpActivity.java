/*
 * Shows the activity_ai_help layout under a transparent status bar. The status bar is set before
 * the layout is inflated, and the screen itself has no view wiring.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.util.Utils;

public class AIHelpActivity extends BaseActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ai_help);
    }

    @Override
    public void onClick(View v) {

    }
}
