/*
 * Gives typed access to the nine children of the dialog_qa_check layout, three image views and six
 * text views, under a RelativeLayout root. The static inflate overloads build the view tree and
 * pass it to bind, which can also be used on a tree inflated elsewhere. bind resolves the children
 * one by one in a fixed order and builds the binding only when all nine are present. Otherwise it
 * throws, naming the first missing id, and the later lookups are not tried.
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

public final class DialogQaCheckBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivClose;

    public final ImageView ivImg;

    public final TextView tvBalance;

    public final TextView tvClose;

    /**
     * bind types the tv_detail lookup as ImageView, so the layout's view with that id must be an
     * ImageView or a subclass, or the assignment fails with ClassCastException.
     */
    public final ImageView tvDetail;

    public final TextView tvNext;

    public final TextView tvPoint;

    public final TextView tvPointTip;

    public final TextView tvTitle;

    private DialogQaCheckBinding(RelativeLayout rootView,
                                 ImageView ivClose,
                                 ImageView ivImg,
                                 TextView tvBalance,
                                 TextView tvClose,
                                 ImageView tvDetail,
                                 TextView tvNext,
                                 TextView tvPoint,
                                 TextView tvPointTip,
                                 TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.tvBalance = tvBalance;
        this.tvClose = tvClose;
        this.tvDetail = tvDetail;
        this.tvNext = tvNext;
        this.tvPoint = tvPoint;
        this.tvPointTip = tvPointTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogQaCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters. The tree is added to
     * parent afterwards if attachToParent is true, which needs a non-null parent.
     */
    public static DialogQaCheckBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qa_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQaCheckBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // The labelled block lets each failed lookup jump straight to the throw below with id
        // still set, skipping the constructor call.
        missingId:
        {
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

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            ImageView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_point_tip;
            TextView tvPointTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPointTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All nine children were found, so the root is cast to RelativeLayout here. A root of
            // a different type throws ClassCastException rather than the missing-view error.
            return new DialogQaCheckBinding((RelativeLayout) rootView, ivClose, ivImg, tvBalance,
                    tvClose, tvDetail, tvNext, tvPoint, tvPointTip, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, if
        // tv_point_tip is the first missing view, the message ends with its id/tv_point_tip
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
