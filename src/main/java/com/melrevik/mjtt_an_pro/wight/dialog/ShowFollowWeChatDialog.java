/*
 * Asks the user to follow an account. A tap on follow copies a fixed text to the clipboard, calls
 * Utils.openWeChat and closes the dialog. Either button also dismisses the UnlockCartoonDialog
 * passed to the constructor that takes one, if that dialog is still showing, so both go away
 * together. The other constructors leave that reference null, and then only this dialog closes.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.util.Utils;

public class ShowFollowWeChatDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Optional parent dialog. It is null unless the constructor taking an UnlockCartoonDialog was
     * used.
     */
    private UnlockCartoonDialog mUnlockCartoonDialog;

    public ShowFollowWeChatDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ShowFollowWeChatDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ShowFollowWeChatDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ShowFollowWeChatDialog(Context context, UnlockCartoonDialog mUnlockCartoonDialog) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.mUnlockCartoonDialog = mUnlockCartoonDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_follow_wechat);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
            // The isShowing check skips a parent dialog that is already closed.
            if (null != mUnlockCartoonDialog && mUnlockCartoonDialog.isShowing()) {
                mUnlockCartoonDialog.dismiss();
            }
        } else if (v.getId() == R.id.tv_follow) {
            // The clip's label and text are the same fixed string. The clipboard is filled before
            // Utils.openWeChat runs, so the text is already copied when that call happens.
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("示例导览助手", "示例导览助手");
            cm.setPrimaryClip(mClipData);
            // Uses the context stored by the constructor, not getContext(), which the clipboard
            // lookup above uses.
            Utils.openWeChat(mContext);
            dismiss();
            if (null != mUnlockCartoonDialog && mUnlockCartoonDialog.isShowing()) {
                mUnlockCartoonDialog.dismiss();
            }
        }
    }
}
