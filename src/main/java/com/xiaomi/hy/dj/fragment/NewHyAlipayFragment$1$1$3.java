/*
 * A Runnable that logs that the Alipay payment failed and reports error code 171 through the
 * fragment's callbackErrorCode, reached via parent.outer.fragment.
 */
package com.xiaomi.hy.dj.fragment;

import android.util.Log;

class NewHyAlipayFragment$1$1$3 implements Runnable {
    final NewHyAlipayFragment$1$1 parent;

    NewHyAlipayFragment$1$1$3(NewHyAlipayFragment$1$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Log.e("NewHyAlipayFragment", "run: 走到这里说明支付宝支付失败了");
        this.parent.outer.fragment.callbackErrorCode(171);
    }
}
