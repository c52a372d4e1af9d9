/*
 * Wraps the dialog_qa_notice_unlock_success layout, rooted at a FrameLayout, and exposes its two
 * texts, two images, an inner LinearLayout and an action text as fields. inflate builds the tree
 * from the layout resource and hands it to bind. bind finds each of the six children by id in
 * declaration order. It returns the binding when all of them exist and throws with the first
 * missing id otherwise. The fields are final and set once, so a binding always reflects the tree
 * it was built from.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogQaNoticeUnlockSuccessBinding implements ViewBinding {

    /**
     * Reachable only through getRoot; none of the public fields refers to the root.
     */
    private final FrameLayout rootView;

    public final TextView content;

    public final ImageView ivClose;

    public final ImageView ivImg;

    public final LinearLayout rlInfo;

    public final TextView title;

    public final TextView tvOkNow;

    private DialogQaNoticeUnlockSuccessBinding(FrameLayout rootView, TextView content,
            ImageView ivClose, ImageView ivImg, LinearLayout rlInfo,
            TextView title, TextView tvOkNow) {
        this.rootView = rootView;
        this.content = content;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.rlInfo = rlInfo;
        this.title = title;
        this.tvOkNow = tvOkNow;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment.
     */
    public static DialogQaNoticeUnlockSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogQaNoticeUnlockSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below instead of by the inflater, so parent here only affects
        // layout parameters. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_qa_notice_unlock_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQaNoticeUnlockSuccessBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // rl_info is looked up as a LinearLayout, so the layout's view with that id must be a
            // LinearLayout or the assignment throws ClassCastException.
            id = R.id.rl_info;
            LinearLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_ok_now;
            TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
            if (tvOkNow == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type would be.
            return new DialogQaNoticeUnlockSuccessBinding((FrameLayout) rootView, content, ivClose,
                    ivImg, rlInfo, title, tvOkNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
