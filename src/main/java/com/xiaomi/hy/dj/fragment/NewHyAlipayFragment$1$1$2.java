/*
 * A Runnable that logs that the Alipay payment was cancelled and reports error code 170 through
 * the fragment's callbackErrorCode, reached via parent.outer.fragment.
 */
package com.xiaomi.hy.dj.fragment;

import android.util.Log;

class NewHyAlipayFragment$1$1$2 implements Runnable {
    final NewHyAlipayFragment$1$1 parent;

    NewHyAlipayFragment$1$1$2(NewHyAlipayFragment$1$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Log.e("NewHyAlipayFragment", "run: 走到这里说明支付宝取消了支付");
        this.parent.outer.fragment.callbackErrorCode(170);
    }
}
