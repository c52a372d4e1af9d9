/*
 * Holds typed references to the layout_img_map_window view tree, whose RelativeLayout root
 * contains an ImageView, a nested RelativeLayout and two TextViews, all required. Either inflate
 * overload produces the tree and delegates to bind. bind searches for each child in a fixed order
 * and returns the holder only when all are found, throwing on the first absent one.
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

public final class LayoutImgMapWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarkerIcon;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private LayoutImgMapWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerIcon, @NonNull RelativeLayout rlName, @NonNull TextView tvEnName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMarkerIcon = ivMarkerIcon;
    this.rlName = rlName;
    this.tvEnName = tvEnName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgMapWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgMapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is performed manually after inflation; attachToParent true therefore requires a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_img_map_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgMapWindowBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break id names the first missing view. For
    // example, if iv_marker_icon is missing, the search stops at once and the message names
    // iv_marker_icon.
    int id;
    missingId: {
      id = R.id.iv_marker_icon;
      ImageView ivMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerIcon == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutImgMapWindowBinding((RelativeLayout) rootView, ivMarkerIcon, rlName, tvEnName,
          tvName);
    }
    // Only reachable through a break; puts the resource name of the missing child into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
