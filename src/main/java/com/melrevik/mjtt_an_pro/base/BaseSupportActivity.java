/*
 * Registers each screen with AppManager in onCreate and removes it in onDestroy without finishing
 * it again.
 */
package com.melrevik.mjtt_an_pro.base;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the screens that only host one fragment.
 */
public class BaseSupportActivity extends SupportActivity {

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
