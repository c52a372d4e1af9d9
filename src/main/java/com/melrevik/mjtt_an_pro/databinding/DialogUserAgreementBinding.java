/*
 * Binds the three TextViews of the dialog_user_agreement layout into non-null fields. inflate
 * inflates the layout and passes its root to bind. bind looks up tv_cancel, tv_ok and xieyi_txt in
 * that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * DialogUserAgreementBinding 类是 ViewBinding 的一个具体实现，用于绑定布局 R.layout.dialog_user_agreement。
 */
public final class DialogUserAgreementBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView xieyiTxt;

    /**
     * DialogUserAgreementBinding 的构造函数。
     * @param rootView 布局的根视图。
     * @param tvCancel R.id.tv_cancel。
     * @param tvOk R.id.tv_ok。
     * @param xieyiTxt R.id.xieyi_txt。
     */
    private DialogUserAgreementBinding(@NonNull final FrameLayout rootView,
            @NonNull final TextView tvCancel, @NonNull final TextView tvOk,
            @NonNull final TextView xieyiTxt) {
        // Called only from bind, once all three views were found.
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.xieyiTxt = xieyiTxt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 获取 DialogUserAgreementBinding 的实例。
     * @param inflater LayoutInflater 对象。
     * @return DialogUserAgreementBinding 的实例。
     */
    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull final LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 获取 DialogUserAgreementBinding 的实例。
     * @param inflater LayoutInflater 对象。
     * @param parent ViewGroup 对象。
     * @param attachToParent 是否附加到父视图。
     * @return DialogUserAgreementBinding 的实例。
     */
    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach is always false here so the returned view is the layout root. When attachToParent
        // is true, parent must be non-null because addView is then called on it.
        final View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图。
     * @param rootView 布局的根视图。
     * @return DialogUserAgreementBinding 的实例。
     */
    @NonNull
    public static DialogUserAgreementBinding bind(@NonNull final View rootView) {
        // viewId holds the id of the lookup in progress, so it names the missing view when the
        // chain falls through.
        int viewId;
        viewId = R.id.tv_cancel;
        final TextView tvCancel = ViewBindings.findChildViewById(rootView, viewId);
        if (tvCancel != null) {
            viewId = R.id.tv_ok;
            final TextView tvOk = ViewBindings.findChildViewById(rootView, viewId);
            if (tvOk != null) {
                viewId = R.id.xieyi_txt;
                final TextView xieyiTxt = ViewBindings.findChildViewById(rootView, viewId);
                if (xieyiTxt != null) {
                    // Throws ClassCastException if the layout's root is not a FrameLayout.
                    return new DialogUserAgreementBinding((FrameLayout) rootView, tvCancel, tvOk, xieyiTxt);
                }
            }
        }
        // If tv_ok is missing, tv_cancel was found, viewId is R.id.tv_ok, and xieyi_txt is never
        // searched.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
