/*
 * Maps the dialog_favourable_comment layout, rooted in a FrameLayout, to three image views and
 * three text views held as final fields. inflate produces the tree, and bind resolves check_tip,
 * dia_close, iv_img, tv_cancel, tv_comment and tv_title in that sequence. Binding either finds all
 * six and returns a complete instance, or stops at the first missing id and throws a
 * NullPointerException naming it.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogFavourableCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkTip;

  @NonNull
  public final ImageView diaClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  private DialogFavourableCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkTip, @NonNull ImageView diaClose, @NonNull ImageView ivImg,
      @NonNull TextView tvCancel, @NonNull TextView tvComment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkTip = checkTip;
    this.diaClose = diaClose;
    this.ivImg = ivImg;
    this.tvCancel = tvCancel;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static DialogFavourableCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavourableCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent used for layout params; with attachToParent true, parent must
    // be non-null since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_favourable_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavourableCommentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if dia_close is missing, id holds R.id.dia_close at the break, and the four
    // later lookups are skipped.
    missingId: {
      id = R.id.check_tip;
      ImageView checkTip = ViewBindings.findChildViewById(rootView, id);
      if (checkTip == null) {
        break missingId;
      }

      id = R.id.dia_close;
      ImageView diaClose = ViewBindings.findChildViewById(rootView, id);
      if (diaClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
      // here.
      return new DialogFavourableCommentBinding((FrameLayout) rootView, checkTip, diaClose, ivImg,
          tvCancel, tvComment, tvTitle);
    }
    // getResourceName converts the failing numeric id into the resource name reported in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
