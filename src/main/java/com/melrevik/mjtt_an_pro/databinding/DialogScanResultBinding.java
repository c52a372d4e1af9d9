/*
 * Binds the small dialog_scan_result layout, rooted at a FrameLayout, to a close image, a title
 * text and an action text. inflate builds the tree and hands it to bind, which looks up the three
 * children in order. bind either returns the binding or throws, naming the first id it did not
 * find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogScanResultBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ImageView ivClose;

    public final TextView succTitle;

    public final TextView tvOkNow;

    private DialogScanResultBinding(FrameLayout rootView, ImageView ivClose,
            TextView succTitle, TextView tvOkNow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.succTitle = succTitle;
        this.tvOkNow = tvOkNow;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogScanResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so parent only shapes the layout parameters. The root is added
     * to parent afterwards when attachToParent is true, which then needs a non-null parent.
     */
    public static DialogScanResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_scan_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogScanResultBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.succ_title;
            TextView succTitle = ViewBindings.findChildViewById(rootView, id);
            if (succTitle == null) {
                break missingId;
            }

            id = R.id.tv_ok_now;
            TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
            if (tvOkNow == null) {
                break missingId;
            }

            // Reached only with all three children present; the root cast throws
            // ClassCastException if the layout's root is not a FrameLayout.
            return new DialogScanResultBinding((FrameLayout) rootView, ivClose, succTitle, tvOkNow);
        }
        // Example: with iv_close and succ_title found but tv_ok_now missing, id holds
        // R.id.tv_ok_now and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
