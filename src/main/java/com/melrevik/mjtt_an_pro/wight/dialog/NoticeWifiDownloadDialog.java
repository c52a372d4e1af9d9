/*
 * Asks the user to confirm a download and passes the answer to a callback. The close icon and the
 * cancel text both call clickCancel, and the download text calls clickDownload. The dialog never
 * dismisses itself, so the callback has to close it.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;

/**
 * 通知wifi下载的dialog
 */
public class NoticeWifiDownloadDialog extends Dialog implements View.OnClickListener {
    /**
     * Set only by the constructor that takes a listener, which also applies MyDialogStyle.
     */
    private ClickDialogListener mListener;

    public interface ClickDialogListener {
        void clickDownload();

        void clickCancel();
    }

    public NoticeWifiDownloadDialog(Context context) {
        super(context);
    }

    public NoticeWifiDownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NoticeWifiDownloadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public NoticeWifiDownloadDialog(Context context, ClickDialogListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_wifi_download);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Click handlers are bound in onCreate, after setContentView, because findViewById returns
        // views only once the layout is inflated.
        findViewById(R.id.tv_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Close and cancel share one branch, so the callback cannot tell them apart.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                mListener.clickCancel();
                break;
            case R.id.tv_download:
                mListener.clickDownload();
                break;
        }
    }
}
