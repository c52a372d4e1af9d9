/*
 * Abstract app-update prompt that shows a version name and scrollable release notes, then hands
 * the download work to a subclass. The constructor taking versionName, updateInfo and forceUpdate
 * supplies this data, and onCreate builds the views from it. In forced mode the dialog cannot be
 * cancelled and offers only update and exit; otherwise it offers close and a normal update button.
 * Tapping an update button locks the dialog, hides the current buttons, reveals the progress area
 * and calls onClickUpdate. The progress area's visibility serves as the "download running" state
 * that the close, back and update handlers check.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.ToastUtil;

public abstract  class ShowUpdateInfoDialog extends Dialog implements View.OnClickListener {

    private String mVersionName;
    private String mUpdateInfo;
    private boolean mForceUpdate;
    /**
     * Progress label passed to onClickUpdate so the subclass can write progress text into it.
     */
    private TextView mTvProgress;
    private TextView mTvShowInfo;
    private Button mBtnDownloadNormal;
    private Button mBtnDownload;
    private Button mBtnClose;
    private Button mBtnExit;
    /**
     * Progress bar passed to the subclass; users cannot drag it (see the touch listener in
     * initViews).
     */
    private SeekBar mSbProgress;
    /**
     * Becomes visible only once an update has started; the other handlers read its visibility as
     * the downloading state.
     */
    private RelativeLayout mRlProgress;

    private Context mContext;

    public ShowUpdateInfoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ShowUpdateInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    /**
     *
     * @param context           上下文
     * @param themeResId        主题
     * @param versionName       版本名称
     * @param updateInfo        更新文本信息
     * @param forceUpdate      是否强制更新
     */
    public ShowUpdateInfoDialog(Context context, int themeResId, String versionName, String updateInfo, boolean forceUpdate) {
        super(context, themeResId);
        mContext = context;
        mVersionName = versionName;
        mUpdateInfo = updateInfo;
        mForceUpdate = forceUpdate;
    }

    protected ShowUpdateInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_update_info);
        initViews();
    }

    private void initViews() {
        mRlProgress = findViewById(R.id.rl_progress);
        mTvProgress = findViewById(R.id.tv_progress);
        mSbProgress = findViewById(R.id.sb_progress);
        // Returning true consumes every touch, so the bar only shows progress set by code and
        // cannot be dragged.
        mSbProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mSbProgress.performClick();
        mBtnClose = findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);

        mBtnExit = findViewById(R.id.btn_exit);
        // Exit is hidden by default and shown only in forced mode.
        mBtnExit.setVisibility(View.GONE);
        mBtnExit.setOnClickListener(this);

        mBtnDownloadNormal = findViewById(R.id.btn_update_normal);
        mBtnDownloadNormal.setOnClickListener(this);
        mBtnDownload = findViewById(R.id.btn_update);
        mBtnDownload.setOnClickListener(this);

        // Forced update turns cancelable off so back presses and outside taps cannot dismiss the
        // dialog, and leaves only the update and exit buttons.
        if (mForceUpdate) {
            setCancelable(false);
            mBtnClose.setVisibility(View.GONE);
            mBtnDownloadNormal.setVisibility(View.GONE);
            mBtnDownload.setVisibility(View.VISIBLE);
            mBtnExit.setVisibility(View.VISIBLE);
        }

        mTvShowInfo = findViewById(R.id.tv_update_info);
        // ScrollingMovementMethod lets long release notes scroll inside the TextView.
        mTvShowInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Null or empty notes leave the layout's default text in place.
        if (!TextUtils.isEmpty(mUpdateInfo)) mTvShowInfo.setText(mUpdateInfo);
        TextView mTvVersionName = findViewById(R.id.tv_version_name);
        mTvVersionName.setText(mVersionName + "新版上线");
    }

    /**
     * The base call runs first. After it, if a download is in progress the user is asked to wait;
     * otherwise a non-forced dialog dismisses and reports onClickClose, and a forced dialog does
     * neither.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mRlProgress.getVisibility() == View.VISIBLE) {
            ToastUtil.show(mContext, "下载中，请稍后");
        } else if (!mForceUpdate) {
            dismiss();
            onClickClose();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Close is refused with a wait toast while a download is running.
                if (mRlProgress.getVisibility() == View.VISIBLE) ToastUtil.show(mContext, "下载中，请稍后");
                else {
                    dismiss();
                    onClickClose();
                }
                break;
            case R.id.btn_exit:
                dismiss();
                onClickExit();
                break;
            // Both update buttons share this path, and a second tap while downloading only shows
            // the wait toast.
            case R.id.btn_update_normal:
            case R.id.btn_update:
                if (mRlProgress.getVisibility() == View.VISIBLE) ToastUtil.show(mContext, "下载中，请稍后");
                else {
                    // Cancelable is turned off once the download starts, so back presses or
                    // outside taps cannot close the dialog mid-download.
                    setCancelable(false);
                    // Hides whichever pair of buttons the mode showed: update and exit when
                    // forced, close and normal update otherwise.
                    if (mForceUpdate) {
                        mBtnDownload.setVisibility(View.GONE);
                        mBtnExit.setVisibility(View.GONE);
                    } else {
                        mBtnClose.setVisibility(View.GONE);
                        mBtnDownloadNormal.setVisibility(View.GONE);
                    }
                    mRlProgress.setVisibility(View.VISIBLE);
                    // Called after the progress area is made visible, so the subclass can update
                    // the bar and label straight away.
                    onClickUpdate(mSbProgress, mTvProgress);
                }
                break;
        }
    }

    /**
     * Starts the download; sbProgress and tvProgress are this dialog's own views for showing
     * progress.
     */
    public abstract void onClickUpdate(SeekBar sbProgress, TextView tvProgress);

    /**
     * Called after dismiss when the exit button, which is shown only in forced mode, is tapped.
     */
    public abstract void onClickExit();

    /**
     * Called after dismiss when the user closes a non-forced dialog with the close button or the
     * back key.
     */
    public abstract void onClickClose();
}
