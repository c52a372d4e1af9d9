/*
 * Binds the layout_country_map_marker tree, a RelativeLayout root with two required TextViews,
 * tv_en_name and tv_name. bind looks them up in that order and throws, naming the first one
 * missing, or returns the binding.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutCountryMapMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvName;

  private LayoutCountryMapMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEnName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvEnName = tvEnName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and its layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it only when
    // attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.layout_country_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    // If both text views are absent, the block exits at tv_en_name, so the message names that id
    // and not tv_name.
    missingId: {
      id= R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id= R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new LayoutCountryMapMarkerBinding((RelativeLayout) rootView, tvEnName, tvName);
    }
    // Reached only by a break. getResourceName turns the id saved in id into its resource name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

  }

}
