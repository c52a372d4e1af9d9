/*
 * Binds the point_add_fail_dialog layout: a FrameLayout root with two ImageViews and three
 * TextViews. inflate creates the tree unattached, optionally adds it to the parent, and calls
 * bind; bind can also wrap a root inflated elsewhere. Lookups run in the order center, iv_close,
 * iv_top_img, tips, tv_ok_now, and the first absent view ends the block with an exception naming
 * it.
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

public final class PointAddFailDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView center;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvOkNow;

  /**
   * Private, so only bind creates instances, after verifying each view.
   */
  private PointAddFailDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView center,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull TextView tips,
      @NonNull TextView tvOkNow) {
    this.rootView = rootView;
    this.center = center;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.tips = tips;
    this.tvOkNow = tvOkNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointAddFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointAddFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; attaching is a separate step, so the root returned is the
    // inflated FrameLayout, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.point_add_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointAddFailDialogBinding bind(@NonNull View rootView) {
    // Records the ID under test; e.g. if center is found but iv_close is not, the exception names
    // iv_close.
    int id;
    missingId: {
      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, R.id.center);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, R.id.iv_top_img);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, R.id.tips);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_ok_now;
      TextView tvOkNow = ViewBindings.findChildViewById(rootView, R.id.tv_ok_now);
      if (tvOkNow == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; all five children are non-null by this point.
      return new PointAddFailDialogBinding((FrameLayout) rootView, center, ivClose, ivTopImg, tips,
          tvOkNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
