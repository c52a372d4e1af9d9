/*
 * Registers each screen with AppManager from onCreate until onDestroy.
 */
package com.melrevik.mjtt_an_pro.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

/**
 * Base of the plain screens.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Nothing here creates it; subclasses set and show it.
     */
    protected NetLoadDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
