/*
 * Shows a dialog after an unlock with a close button and, only when the app-wide invitation flag
 * is on and an image address is set, a promotional image loaded from that address. Tapping the
 * image routes by login state: to the login screen when the stored login flag is false, otherwise
 * to the invitation screen with the app-wide invitation info attached. The flag and the address
 * are read from the application singleton in onCreate, so they must be set before show().
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

public class NoticeUnlockSuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for starting activities and loading the image; all three constructors set it.
     */
    private Context mContext;
    private ImageView mIvActivityEntry;

    public NoticeUnlockSuccessDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public NoticeUnlockSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected NoticeUnlockSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_unlock_success);
        findViewById(R.id.iv_close).setOnClickListener(this);
        mIvActivityEntry = findViewById(R.id.iv_activity_entry);
        // Both conditions are needed: with the flag on but an empty address there is nothing to
        // load, so the entry stays GONE and receives no taps.
        if (BaseApplication.getInstance().mInvitationEntry && !TextUtils.isEmpty(BaseApplication.getInstance().mUnlockSuccessDialogImg)) {
            mIvActivityEntry.setVisibility(View.VISIBLE);
        } else {
            mIvActivityEntry.setVisibility(View.GONE);
        }
        mIvActivityEntry.setOnClickListener(this);
        // Reuses the visibility chosen just above, so no image load starts while the entry is
        // hidden.
        if (mIvActivityEntry.getVisibility() == View.VISIBLE) {
            GlideUtil.glideLoadImg(mContext, BaseApplication.getInstance().mUnlockSuccessDialogImg, mIvActivityEntry);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_activity_entry) {
            // Tapping the entry does not dismiss the dialog, and a logged-in tap does nothing
            // while the invitation info is null.
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                if (BaseApplication.getInstance().mInvitationActivityInfo != null) {
                    Intent intent = new Intent(mContext, InvitationFriendActivity.class);
                    intent.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                    mContext.startActivity(intent);
                }
            }
        }
    }
}
