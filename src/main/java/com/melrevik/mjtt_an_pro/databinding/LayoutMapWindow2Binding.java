/*
 * Holds typed views for the layout_map_window2 layout, whose ids match those bound by the other
 * map window bindings. inflate turns the resource into a view tree and hands it to bind, which
 * checks each required child before the private constructor stores them. As a result the public
 * fields stay non-null and never change.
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

public final class LayoutMapWindow2Binding implements ViewBinding {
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

  private LayoutMapWindow2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMarkerIcon, @NonNull RelativeLayout rlName,
      @NonNull TextView tvEnName, @NonNull TextView tvName) {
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
  public static LayoutMapWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the view is attached only once, by addView. attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_map_window2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapWindow2Binding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before the lookup so the code after the block knows which view was
    // missing. For example, a layout lacking only tv_en_name exits at the third check.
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

      // Casting the root to RelativeLayout is unchecked, and a different root type throws
      // ClassCastException.
      return new LayoutMapWindow2Binding((RelativeLayout) rootView, ivMarkerIcon, rlName, tvEnName,
          tvName);
    }
    // The resource name includes package and type, ending in id/rl_name when that view is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
