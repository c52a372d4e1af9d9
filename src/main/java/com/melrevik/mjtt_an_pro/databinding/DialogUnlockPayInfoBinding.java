/*
 * Gathers the views of the dialog_unlock_pay_info layout into typed, non-null fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up thirteen ids in order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id. The instance stores only these references and the root.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * Holds one final reference per looked-up view. None is reassigned after construction, so the
 * binding stays tied to the view tree bind was given.
 */
public final class DialogUnlockPayInfoBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot. bind casts it to FrameLayout, so the layout's top
     * element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * btnOk is held as a TextView, not a Button, so the view with id btn_ok must be a TextView or
     * a subclass of it.
     */
    @NonNull
    public final TextView btnOk;

    /**
     * dialog1 is a RelativeLayout and dialog2 a FrameLayout. bind casts each found view to these
     * types, so changing either container's class in the layout breaks bind.
     */
    @NonNull
    public final RelativeLayout dialog1;

    @NonNull
    public final FrameLayout dialog2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivClose2;

    @NonNull
    public final ImageView ivUnlockImg;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSaleInfo;

    @NonNull
    public final TextView tvUnlockInfo;

    @NonNull
    public final TextView tvUseBalance;

    @NonNull
    public final TextView tvUseBalanceNotice;

    /**
     * Only bind calls this, after every lookup has returned non-null. It copies each argument into
     * its field without checks.
     */
    private DialogUnlockPayInfoBinding(@NonNull final FrameLayout rootView,
            @NonNull final TextView btnOk, @NonNull final RelativeLayout dialog1,
            @NonNull final FrameLayout dialog2, @NonNull final ImageView ivClose,
            @NonNull final ImageView ivClose2, @NonNull final ImageView ivUnlockImg,
            @NonNull final TextView tvNo, @NonNull final TextView tvOk,
            @NonNull final TextView tvPrice, @NonNull final TextView tvSaleInfo,
            @NonNull final TextView tvUnlockInfo, @NonNull final TextView tvUseBalance,
            @NonNull final TextView tvUseBalanceNotice) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.dialog1 = dialog1;
        this.dialog2 = dialog2;
        this.ivClose = ivClose;
        this.ivClose2 = ivClose2;
        this.ivUnlockImg = ivUnlockImg;
        this.tvNo = tvNo;
        this.tvOk = tvOk;
        this.tvPrice = tvPrice;
        this.tvSaleInfo = tvSaleInfo;
        this.tvUnlockInfo = tvUnlockInfo;
        this.tvUseBalance = tvUseBalance;
        this.tvUseBalanceNotice = tvUseBalanceNotice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnlockPayInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root comes back detached, with no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockPayInfoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout's root, then
        // attaches by hand below. A given parent still shapes the root's layout params.
        final View root = inflater.inflate(R.layout.dialog_unlock_pay_info, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnlockPayInfoBinding bind(@NonNull final View rootView) {
        // viewId is set before each lookup, so after a failed lookup it still names the missing id
        // for the exception below.
        int viewId;
        viewId = R.id.btn_ok;
        final TextView btnOk = ViewBindings.findChildViewById(rootView, viewId);
        if (btnOk != null) {
            viewId = R.id.dialog_1;
            final RelativeLayout dialog1 = ViewBindings.findChildViewById(rootView, viewId);
            if (dialog1 != null) {
                viewId = R.id.dialog_2;
                final FrameLayout dialog2 = ViewBindings.findChildViewById(rootView, viewId);
                if (dialog2 != null) {
                    viewId = R.id.iv_close;
                    final ImageView ivClose = ViewBindings.findChildViewById(rootView, viewId);
                    if (ivClose != null) {
                        viewId = R.id.iv_close2;
                        final ImageView ivClose2 = ViewBindings.findChildViewById(rootView, viewId);
                        if (ivClose2 != null) {
                            viewId = R.id.iv_unlock_img;
                            final ImageView ivUnlockImg = ViewBindings.findChildViewById(rootView, viewId);
                            if (ivUnlockImg != null) {
                                viewId = R.id.tv_no;
                                final TextView tvNo = ViewBindings.findChildViewById(rootView, viewId);
                                if (tvNo != null) {
                                    viewId = R.id.tv_ok;
                                    final TextView tvOk = ViewBindings.findChildViewById(rootView, viewId);
                                    if (tvOk != null) {
                                        viewId = R.id.tv_price;
                                        final TextView tvPrice = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tvPrice != null) {
                                            viewId = R.id.tv_sale_info;
                                            final TextView tvSaleInfo = ViewBindings.findChildViewById(rootView, viewId);
                                            if (tvSaleInfo != null) {
                                                viewId = R.id.tv_unlock_info;
                                                final TextView tvUnlockInfo = ViewBindings.findChildViewById(rootView, viewId);
                                                if (tvUnlockInfo != null) {
                                                    viewId = R.id.tv_use_balance;
                                                    final TextView tvUseBalance = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tvUseBalance != null) {
                                                        viewId = R.id.tv_use_balance_notice;
                                                        final TextView tvUseBalanceNotice = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tvUseBalanceNotice != null) {
                                                            // Reached only when all thirteen lookups found their
                                                            // views. The order of arguments matches the
                                                            // constructor's parameters one for one.
                                                            return new DialogUnlockPayInfoBinding((FrameLayout) rootView, btnOk, dialog1, dialog2, ivClose, ivClose2, ivUnlockImg, tvNo, tvOk, tvPrice, tvSaleInfo, tvUnlockInfo, tvUseBalance, tvUseBalanceNotice);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_sale_info is absent, viewId is R.id.tv_sale_info here and the message
        // reports its resource name. Ids after it, such as tv_unlock_info, are never searched.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
