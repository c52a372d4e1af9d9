/*
 * Gives typed access to two ImageViews and two TextViews in the tree inflated from
 * R.layout.dialog_liulinag_download. The inflate overloads build the tree and delegate to bind,
 * which looks up iv_top_img, tips, tv_cancel and tv_ok in that order. bind reports the first
 * absent one with a NullPointerException, and otherwise casts the root to FrameLayout.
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

public final class DialogLiulinagDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tips;

  /**
   * This field is held as an ImageView even though its name has a tv prefix, so callers must treat
   * it as an ImageView.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogLiulinagDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTopImg, @NonNull TextView tips, @NonNull ImageView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.tips = tips;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiulinagDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiulinagDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached by the inflater. addView
    // attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_liulinag_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiulinagDownloadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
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
      // A tv_cancel view that is not an ImageView throws ClassCastException on this assignment
      // rather than taking the missing-view path.
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogLiulinagDownloadBinding((FrameLayout) rootView, ivTopImg, tips, tvCancel,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
