/*
 * Wraps the view_sc_dia layout, whose root is a FrameLayout. Its eight required children are
 * exposed as final fields. It looks up the same eight child IDs as the view_sc_dia2 binding but
 * has no field for the root. Callers get an instance either from an inflate overload, which
 * creates the views, or from bind on a root that already exists.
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
import com.melrevik.mjtt_an_pro.wight.TopRoundImageView;

public final class ViewScDiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TopRoundImageView scImage;

  @NonNull
  public final TextView scName;

  @NonNull
  public final TextView scNameEu;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvQaNum;

  @NonNull
  public final LinearLayout viewDaohang;

  @NonNull
  public final LinearLayout viewPlay;

  private ViewScDiaBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TopRoundImageView scImage, @NonNull TextView scName, @NonNull TextView scNameEu,
      @NonNull TextView tvDistance, @NonNull TextView tvQaNum, @NonNull LinearLayout viewDaohang,
      @NonNull LinearLayout viewPlay) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.scImage = scImage;
    this.scName = scName;
    this.scNameEu = scNameEu;
    this.tvDistance = tvDistance;
    this.tvQaNum = tvQaNum;
    this.viewDaohang = viewDaohang;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root given to bind, which is the view to place into a hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewScDiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root; attaching, if asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.view_sc_dia, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScDiaBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first null jumps past the return. For example, if
    // view_daohang is missing, six views are found first and id ends as R.id.view_daohang.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sc_image;
      TopRoundImageView scImage = ViewBindings.findChildViewById(rootView, id);
      if (scImage == null) {
        break missingId;
      }

      id = R.id.sc_name;
      TextView scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
        break missingId;
      }

      id = R.id.sc_name_eu;
      TextView scNameEu = ViewBindings.findChildViewById(rootView, id);
      if (scNameEu == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_qa_num;
      TextView tvQaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQaNum == null) {
        break missingId;
      }

      id = R.id.view_daohang;
      LinearLayout viewDaohang = ViewBindings.findChildViewById(rootView, id);
      if (viewDaohang == null) {
        break missingId;
      }

      id = R.id.view_play;
      LinearLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even after every
      // child was found.
      return new ViewScDiaBinding((FrameLayout) rootView, ivIcon, scImage, scName, scNameEu,
          tvDistance, tvQaNum, viewDaohang, viewPlay);
    }
    // The message uses the resource name of the first missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
