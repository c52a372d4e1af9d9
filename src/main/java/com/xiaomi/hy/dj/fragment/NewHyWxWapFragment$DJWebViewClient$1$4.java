/*
 * A Runnable that DJWebViewClient$1 posts to the UI thread once its wait on the fragment's lock
 * ends, whether normally or by interruption. It sets the dialog message and constructs a
 * QueryOrderTask from the fragment's activity, handler, purchase and info.
 */
package com.xiaomi.hy.dj.fragment;

import com.xiaomi.hy.dj.pay.QueryOrderTask;

class NewHyWxWapFragment$DJWebViewClient$1$4 implements Runnable {
    final NewHyWxWapFragment$DJWebViewClient$1 parent;

    NewHyWxWapFragment$DJWebViewClient$1$4(NewHyWxWapFragment$DJWebViewClient$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.webViewClient.fragment.dialog.setMessage("正在查询订单...");
        new QueryOrderTask(this.parent.webViewClient.fragment.getActivity(), this.parent.webViewClient.fragment.mHandler, this.parent.webViewClient.fragment.purchase, this.parent.webViewClient.fragment.info);
    }
}
