/*
 * Binds the views of layout dialog_input_invitecode_after to typed fields, so callers reach its
 * two image views and four text views without their own lookups. Both inflate overloads end in
 * bind. bind looks up every required child and throws if one is absent; otherwise it builds one
 * instance whose fields are set once and never change. getRoot returns the RelativeLayout at the
 * top of that layout.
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

public final class DialogInputInvitecodeAfterBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOkNow;

  /**
   * The constructor is private, so bind creates every instance and each one holds views that bind
   * has already found to be non-null.
   */
  private DialogInputInvitecodeAfterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull TextView tips,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvOkNow) {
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
    return rootView;
  }

  @NonNull
  public static DialogInputInvitecodeAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputInvitecodeAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching: with true, inflate would return the
    // parent, and bind would then search and cast the parent instead of the new layout. The parent
    // still supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_input_invitecode_after, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInvitecodeAfterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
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

      // The layout's root must be a RelativeLayout; if bind gets another view type, all lookups
      // can succeed and this cast then throws ClassCastException.
      return new DialogInputInvitecodeAfterBinding((RelativeLayout) rootView, ivClose, ivTopImg,
          tips, tvCancel, tvOk, tvOkNow);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.melrevik.mjtt_an_pro:id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
