/*
 * Binds the views of the dialog_user_unregi layout into typed, non-null fields. Either inflate
 * overload inflates the layout and hands its root to bind, which looks up five ids in order. It
 * builds the binding only when all five are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * DialogUserUnregiBinding 类是 ViewBinding 的一个具体实现，用于绑定布局 R.layout.dialog_user_unregi。
 */
public final class DialogUserUnregiBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; bind casts it to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * copyLayout is the first id bind checks. If it is missing, the exception names copy_layout
     * regardless of the other four.
     */
    @NonNull
    public final LinearLayout copyLayout;

    /**
     * tvCancel is held as an ImageView, so the view with id tv_cancel in this layout must be an
     * ImageView or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView unTips;

    /**
     * DialogUserUnregiBinding 的构造函数。
     * @param rootView 布局的根视图。
     * @param copyLayout R.id.copy_layout。
     * @param tvCancel R.id.tv_cancel。
     * @param tvCopy R.id.tv_copy。
     * @param tvOk R.id.tv_ok。
     * @param unTips R.id.un_tips。
     */
    private DialogUserUnregiBinding(@NonNull final FrameLayout rootView,
            @NonNull final LinearLayout copyLayout, @NonNull final ImageView tvCancel,
            @NonNull final TextView tvCopy, @NonNull final TextView tvOk,
            @NonNull final TextView unTips) {
        // Stores the references unchanged; bind is the only caller.
        this.rootView = rootView;
        this.copyLayout = copyLayout;
        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
        this.tvOk = tvOk;
        this.unTips = unTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 获取 DialogUserUnregiBinding 的实例。
     * @param inflater LayoutInflater 对象。
     * @return DialogUserUnregiBinding 的实例。
     */
    @NonNull
    public static DialogUserUnregiBinding inflate(@NonNull final LayoutInflater inflater) {
        // Returns a detached root; the caller must add it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * 获取 DialogUserUnregiBinding 的实例。
     * @param inflater LayoutInflater 对象。
     * @param parent ViewGroup 对象。
     * @param attachToParent 是否附加到父视图。
     * @return DialogUserUnregiBinding 的实例。
     */
    @NonNull
    public static DialogUserUnregiBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching so the layout root comes back, then attaches it manually. If
        // attachToParent is true, parent must be non-null, since addView is called on it.
        final View root = inflater.inflate(R.layout.dialog_user_unregi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图。
     * @param rootView 布局的根视图。
     * @return DialogUserUnregiBinding 的实例。
     */
    @NonNull
    public static DialogUserUnregiBinding bind(@NonNull final View rootView) {
        // Each assignment to viewId comes before its lookup, which keeps the last id tried
        // available for the error message.
        int viewId;
        viewId = R.id.copy_layout;
        final LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (copyLayout != null) {
            viewId = R.id.tv_cancel;
            final ImageView tvCancel = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCancel != null) {
                viewId = R.id.tv_copy;
                final TextView tvCopy = ViewBindings.findChildViewById(rootView, viewId);
                if (tvCopy != null) {
                    viewId = R.id.tv_ok;
                    final TextView tvOk = ViewBindings.findChildViewById(rootView, viewId);
                    if (tvOk != null) {
                        viewId = R.id.un_tips;
                        final TextView unTips = ViewBindings.findChildViewById(rootView, viewId);
                        if (unTips != null) {
                            // Reached when all five lookups succeeded; the FrameLayout cast is the
                            // last requirement on the layout.
                            return new DialogUserUnregiBinding((FrameLayout) rootView, copyLayout, tvCancel, tvCopy, tvOk, unTips);
                        }
                    }
                }
            }
        }
        // For example, if tv_copy is absent, copy_layout and tv_cancel were found, viewId is
        // R.id.tv_copy, and tv_ok and un_tips are not searched.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
