/*
 * Shows a dialog that asks the user to leave a comment, with a tick box whose state is passed to
 * the listener when either the comment button or the cancel button is pressed. The tick state
 * lives only in is_check, and tapping the check_tip image flips it. The close icon dismisses
 * without calling the listener. The comment and cancel buttons call the listener but do not
 * dismiss, so the listener decides when the dialog closes.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melrevik.mjtt_an_pro.R;

public class GiveFavourableCommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the three-argument constructor sets this, and onClick calls it for the comment and
     * cancel buttons.
     */
    private ClickListener mListener;
    private Context mContext;
    private ImageView check_tip;

    /**
     * Starts false for each new instance, flips on each tap of check_tip, and is read at the
     * moment a button is pressed.
     */
    private boolean is_check = false;

    public GiveFavourableCommentDialog(Context context) {
        super(context);
    }

    public GiveFavourableCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GiveFavourableCommentDialog(Context context
            , int themeResId
            , ClickListener mListener) {
        super(context, themeResId);
        this.mListener = mListener;
    }

    protected GiveFavourableCommentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_favourable_comment);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.dia_close).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
        check_tip = findViewById(R.id.check_tip);
        check_tip.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                mListener.onClickGoComment(is_check);
                break;
            case R.id.tv_cancel:
                mListener.onClickCancel(is_check);
                break;
            case R.id.dia_close:
                dismiss();
                break;
            case R.id.check_tip:
                is_check = !is_check;
                // The drawable is chosen from the new value, so the image matches is_check after
                // every toggle.
                check_tip.setImageResource(is_check ? R.drawable.unr_gouxuan : R.drawable.unr_weigouxuan);
                break;
        }
    }

    public interface ClickListener {
        void onClickGoComment(boolean is_check);

        void onClickCancel(boolean is_check);
    }
}
