/*
 * Binds the dialog_scan_invitecode_after layout, rooted at a RelativeLayout, to eight typed
 * fields: two images and six text views. The inflate overloads create the tree from the layout
 * resource and pass it to bind, which resolves each child by id in the order the fields are
 * declared. When every child exists, bind returns a binding whose fields never change. Otherwise
 * it stops at the first missing child and throws with that id's resource name, so the later
 * lookups are never tried.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogScanInvitecodeAfterBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot, typed as RelativeLayout so callers need no cast.
     */
    private final RelativeLayout rootView;

    public final ImageView ivClose;

    public final ImageView ivTopImg;

    public final TextView succDate;

    public final TextView succTitle;

    public final TextView tips;

    public final TextView tvCancel;

    public final TextView tvOk;

    public final TextView tvOkNow;

    private DialogScanInvitecodeAfterBinding(RelativeLayout rootView,
            ImageView ivClose, ImageView ivTopImg, TextView succDate,
            TextView succTitle, TextView tips, TextView tvCancel,
            TextView tvOk, TextView tvOkNow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTopImg = ivTopImg;
        this.succDate = succDate;
        this.succTitle = succTitle;
        this.tips = tips;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvOkNow = tvOkNow;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    public static DialogScanInvitecodeAfterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogScanInvitecodeAfterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach and the view is added afterwards, so the same bind
        // path runs whether or not the tree ends up in parent. A true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_scan_invitecode_after, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogScanInvitecodeAfterBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor and landing on the
        // throw with id set to that lookup's id.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_top_img;
            ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopImg == null) {
                break missingId;
            }

            id = R.id.succ_date;
            TextView succDate = ViewBindings.findChildViewById(rootView, id);
            if (succDate == null) {
                break missingId;
            }

            id = R.id.succ_title;
            TextView succTitle = ViewBindings.findChildViewById(rootView, id);
            if (succTitle == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_ok_now;
            TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
            if (tvOkNow == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all eight children are found; a root of
            // another type throws ClassCastException instead.
            return new DialogScanInvitecodeAfterBinding((RelativeLayout) rootView, ivClose, ivTopImg,
                    succDate, succTitle, tips, tvCancel, tvOk, tvOkNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
