/*
 * Binds the view_sc_dia2 layout: a LinearLayout root plus eight required children, one of them a
 * TopRoundImageView. inflate builds the tree, optionally attaches it, and hands the root to bind.
 * bind resolves the IDs in a fixed order and either returns an instance with every field filled or
 * throws, naming the first ID it could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.TopRoundImageView;

public final class ViewScDia2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TopRoundImageView scImage;

  @NonNull
  public final TextView scName;

  @NonNull
  public final TextView scNameEu;

  /**
   * This is not a separate child: bind fills it with the root itself, so scRootView and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout scRootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvQaNum;

  @NonNull
  public final LinearLayout viewDaohang;

  @NonNull
  public final LinearLayout viewPlay;

  private ViewScDia2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TopRoundImageView scImage, @NonNull TextView scName, @NonNull TextView scNameEu,
      @NonNull LinearLayout scRootView, @NonNull TextView tvDistance, @NonNull TextView tvQaNum,
      @NonNull LinearLayout viewDaohang, @NonNull LinearLayout viewPlay) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.scImage = scImage;
    this.scName = scName;
    this.scNameEu = scNameEu;
    this.scRootView = scRootView;
    this.tvDistance = tvDistance;
    this.tvQaNum = tvQaNum;
    this.viewDaohang = viewDaohang;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScDia2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScDia2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because with attach true the inflater would return the parent, and
    // bind must receive this layout's own root.
    View root = inflater.inflate(R.layout.view_sc_dia2, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScDia2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, a layout without tv_distance fails after four
    // successful lookups, with id equal to R.id.tv_distance.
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

      // There is no lookup here because the root fills this field. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout scRootView = (LinearLayout) rootView;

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

      // This point is reached only after all eight lookups returned non-null.
      return new ViewScDia2Binding((LinearLayout) rootView, ivIcon, scImage, scName, scNameEu,
          scRootView, tvDistance, tvQaNum, viewDaohang, viewPlay);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout ID
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
