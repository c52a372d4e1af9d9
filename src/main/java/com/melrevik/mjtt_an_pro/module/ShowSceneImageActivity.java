/*
 * Empty activity shell: onCreate only calls the base implementation and sets no layout, and the
 * click handler does nothing.
 */
package com.melrevik.mjtt_an_pro.module;

import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.base.BaseActivity;

/**
 * Describe: 显示照片查看状态
 */
public class ShowSceneImageActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }
}
