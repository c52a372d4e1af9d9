package com.melrevik.mjtt_an_pro.base;

import android.os.Bundle;

import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the screens that host fragments; each one is kept in AppManager while it lives.
 */
public class BaseActivity<P extends IBasePresenter> extends SupportActivity {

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
