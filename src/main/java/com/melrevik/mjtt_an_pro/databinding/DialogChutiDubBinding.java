/*
 * Wraps the dialog_chuti_dub layout in an object with typed fields for its RelativeLayout root and
 * five children: three text views (cancel, center, tvOkNow) and two image views (ivClose,
 * ivTopImg). Both inflate overloads end in bind. bind looks up the five children by ID in
 * declaration order and builds the object only if every one exists. Without a matching layout,
 * nothing is returned.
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

public final class DialogChutiDubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView center;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvOkNow;

  private DialogChutiDubBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView center, @NonNull ImageView ivClose, @NonNull ImageView ivTopImg,
      @NonNull TextView tvOkNow) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.center = center;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.tvOkNow = tvOkNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChutiDubBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the null parent is never
    // dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChutiDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens afterwards so that bind is handed
    // the layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_chuti_dub, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChutiDubBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are resolved only among the children of this root, so iv_close or iv_top_img in
      // another dialog's tree is never picked up here.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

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

      id = R.id.tv_ok_now;
      TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOkNow == null) {
        break missingId;
      }

      // Requires a RelativeLayout as the layout's root element; any other root type throws
      // ClassCastException after the lookups pass.
      return new DialogChutiDubBinding((RelativeLayout) rootView, cancel, center, ivClose, ivTopImg,
          tvOkNow);
    }
    // For example, if cancel and center are found but iv_close is not, id is still R.id.iv_close
    // when the loop of checks breaks, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
