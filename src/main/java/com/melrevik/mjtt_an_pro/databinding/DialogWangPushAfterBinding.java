/*
 * Binds the dialog_wang_push_after layout, whose root is a RelativeLayout, into typed, non-null
 * fields. Both inflate overloads inflate that layout and pass the root to bind. bind looks up six
 * ids in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * DialogWangPushAfterBinding 类是 ViewBinding 的一个实现，用于绑定布局 R.layout.dialog_wang_push_after。
 */
public final class DialogWangPushAfterBinding implements ViewBinding {
    /**
     * Unlike the FrameLayout-rooted bindings beside it, this root is a RelativeLayout. bind casts
     * to that type, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopImg;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvCancel;

    /**
     * tvOk and tvOkNow are separate TextViews with the distinct ids tv_ok and tv_ok_now, and both
     * must exist.
     */
    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvOkNow;

    /**
     * DialogWangPushAfterBinding 的构造函数。
     * @param rootView 布局的根视图。
     * @param ivClose R.id.iv_close。
     * @param ivTopImg R.id.iv_top_img。
     * @param tips R.id.tips。
     * @param tvCancel R.id.tv_cancel。
     * @param tvOk R.id.tv_ok。
     * @param tvOkNow R.id.tv_ok_now。
     */
    private DialogWangPushAfterBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView ivClose, @NonNull final ImageView ivTopImg,
            @NonNull final TextView tips, @NonNull final TextView tvCancel,
            @NonNull final TextView tvOk, @NonNull final TextView tvOkNow) {
        // Called only by bind, after all six lookups returned non-null; copies each argument into
        // its field.
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTopImg = ivTopImg;
        this.tips = tips;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvOkNow = tvOkNow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout itself, narrowed from View so callers need no cast.
        return this.rootView;
    }

    /**
     * 获取 DialogWangPushAfterBinding 的实例。
     * @param inflater LayoutInflater。
     * @return DialogWangPushAfterBinding 的实例。
     */
    @NonNull
    public static DialogWangPushAfterBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 获取 DialogWangPushAfterBinding 的实例。
     * @param inflater LayoutInflater。
     * @param parent   ViewGroup。
     * @param attachToParent 是否将布局附加到父视图。
     * @return DialogWangPushAfterBinding 的实例。
     */
    @NonNull
    public static DialogWangPushAfterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                            final boolean attachToParent) {
        // Attach is false here so inflate returns the layout root rather than parent. A given
        // parent still sets the type of the root's layout params.
        final View root = inflater.inflate(R.layout.dialog_wang_push_after, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图。
     * @param rootView 布局的根视图。
     * @return DialogWangPushAfterBinding 的实例。
     */
    @NonNull
    public static DialogWangPushAfterBinding bind(@NonNull final View rootView) {
        // viewId is updated before every lookup, so on failure it holds the id that was not found.
        int viewId;
        viewId = R.id.iv_close;
        final ImageView ivClose = ViewBindings.findChildViewById(rootView, viewId);
        if (ivClose != null) {
            viewId = R.id.iv_top_img;
            final ImageView ivTopImg = ViewBindings.findChildViewById(rootView, viewId);
            if (ivTopImg != null) {
                viewId = R.id.tips;
                final TextView tips = ViewBindings.findChildViewById(rootView, viewId);
                if (tips != null) {
                    viewId = R.id.tv_cancel;
                    final TextView tvCancel = ViewBindings.findChildViewById(rootView, viewId);
                    if (tvCancel != null) {
                        viewId = R.id.tv_ok;
                        final TextView tvOk = ViewBindings.findChildViewById(rootView, viewId);
                        if (tvOk != null) {
                            viewId = R.id.tv_ok_now;
                            final TextView tvOkNow = ViewBindings.findChildViewById(rootView, viewId);
                            if (tvOkNow != null) {
                                // Reaching here means every id from iv_close to tv_ok_now was
                                // found under rootView.
                                return new DialogWangPushAfterBinding(
                                        (RelativeLayout) rootView,
                                        ivClose, ivTopImg, tips, tvCancel, tvOk, tvOkNow);
                            }
                        }
                    }
                }
            }
        }
        // For example, if tips is missing, iv_close and iv_top_img were found, viewId is
        // R.id.tips, and the message carries its resource name. The last three ids are not
        // searched.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
