/*
 * Tells the user that a permission is missing and offers to open this app's details page in the
 * system settings. The type string given to the constructor decides which of two panels is
 * visible: TYPE_CAMERA shows the camera block and TYPE_LOCATION shows the location block. The
 * panels carry separate close and settings buttons, so the three close ids share one branch and
 * the two settings ids share another. A settings tap starts the details screen and then dismisses
 * the dialog.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melrevik.mjtt_an_pro.R;

public class ShowNeedPermissionDialog extends Dialog implements View.OnClickListener {
    /**
     * The accepted values for mType. They are compared with TextUtils.equals, so a match depends
     * on the text, not on the object.
     */
    public static final String TYPE_CAMERA = "type_camera";
    public static final String TYPE_LOCATION = "type_location";
    private FrameLayout mRlLocation;
    private LinearLayout mRlCamera;
    private Context mContext;
    /**
     * Null when a constructor without a type was used. Then neither visibility branch runs, and
     * both panels keep the layout's defaults.
     */
    private String mType;

    public ShowNeedPermissionDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ShowNeedPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ShowNeedPermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ShowNeedPermissionDialog(Context context, String type) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_need_permission);
        initViews();
        // This must come after initViews, because the branches use the two panel views that
        // initViews looks up.
        if (TextUtils.equals(mType, TYPE_CAMERA)) {
            mRlLocation.setVisibility(View.GONE);
            mRlCamera.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mType, TYPE_LOCATION)) {
            mRlLocation.setVisibility(View.VISIBLE);
            mRlCamera.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        mRlCamera = findViewById(R.id.rl_camera);
        mRlLocation = findViewById(R.id.rl_location);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.tv_setting_1).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_close2).setOnClickListener(this);
        findViewById(R.id.iv_close3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any of the three close ids only dismisses the dialog.
        if (id == R.id.iv_close || id == R.id.iv_close2 || id == R.id.iv_close3) {
            dismiss();
        } else if (id == R.id.tv_setting || id == R.id.tv_setting_1) {
            startAppSettings();
            // The dialog is dismissed whether or not the settings screen started, since
            // startAppSettings catches its own failure.
            dismiss();
        }
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:<name>" data URI built from mContext tells this settings action which app's
        // details page to open.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // If setting the data or starting the activity throws, for example because no activity
        // handles the intent, the catch shows the exception text in a short toast instead of
        // letting it escape.
        try {
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            mContext.startActivity(intent);
        } catch (Exception e) {
            //打开应用详情界面失败
            Toast.makeText(mContext, "err: " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
