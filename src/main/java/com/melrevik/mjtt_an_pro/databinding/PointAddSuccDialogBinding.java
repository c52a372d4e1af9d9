/*
 * Gives typed access to the views of the point_add_succ_dialog layout, so callers can fill in text
 * and images and attach click handlers without looking up IDs. Both inflate overloads end in bind,
 * which finds each of the five required children under the root and either builds the holder or
 * throws NullPointerException.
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

public final class PointAddSuccDialogBinding implements ViewBinding {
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

  private PointAddSuccDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView center,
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
  public static PointAddSuccDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointAddSuccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the check below, so a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.point_add_succ_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointAddSuccDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    // Lookups run in field order, so the first missing child is the one reported.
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

      // This line is reached only when all five children were found. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PointAddSuccDialogBinding((RelativeLayout) rootView, center, ivClose, ivTopImg,
          tips, tvOkNow);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
