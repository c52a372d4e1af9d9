/*
 * Binds the point_ze_dialog layout, a RelativeLayout root with the same five child IDs and view
 * types as the point add dialog, to final fields. Callers inflate it through inflate or wrap an
 * existing root with bind. bind fails fast with NullPointerException when any of the children is
 * absent, so a constructed holder never has a null view.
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

public final class PointZeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private PointZeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView center,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointZeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The returned root must be added to a
    // window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointZeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the root itself. This way
    // attachToParent alone decides whether addView is called, and it needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.point_ze_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointZeDialogBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error path. id records which
    // lookup was last attempted.
    int id;
    missingId: {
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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_ok_now;
      TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOkNow == null) {
        break missingId;
      }

      // This line runs only when none of the five lookups returned null. A root that is not a
      // RelativeLayout raises ClassCastException here.
      return new PointZeDialogBinding((RelativeLayout) rootView, center, ivClose, ivTopImg, tips,
          tvOkNow);
    }
    // Builds the error message from the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
