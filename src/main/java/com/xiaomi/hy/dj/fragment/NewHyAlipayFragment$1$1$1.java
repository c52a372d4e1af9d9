/*
 * A Runnable that changes the fragment's progress dialog message to say the payment result is
 * being queried. It then constructs a QueryOrderTask from the fragment's activity, handler,
 * purchase and info, reaching the fragment through parent.outer.fragment.
 */
package com.xiaomi.hy.dj.fragment;

import android.util.Log;

import com.xiaomi.hy.dj.pay.QueryOrderTask;

class NewHyAlipayFragment$1$1$1 implements Runnable {
    final NewHyAlipayFragment$1$1 parent;

    NewHyAlipayFragment$1$1$1(NewHyAlipayFragment$1$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Log.e("NewHyAlipayFragment", "run: 正在查询支付结果...");
        this.parent.outer.fragment.dialog.setMessage("正在查询支付结果");
        new QueryOrderTask(this.parent.outer.fragment.getActivity(), this.parent.outer.fragment.mHandler, this.parent.outer.fragment.purchase, this.parent.outer.fragment.info);
    }
}
