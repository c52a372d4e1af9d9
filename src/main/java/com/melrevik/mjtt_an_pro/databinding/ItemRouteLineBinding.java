/*
 * Binds the item_route_line layout: a RelativeLayout root with the ImageView iv_route_checked and
 * the TextView tv_name. Inflation hands the new root to bind, which looks up both children in
 * order and throws, naming the first missing id, before any binding is built.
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

public final class ItemRouteLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRouteChecked;

  @NonNull
  public final TextView tvName;

  private ItemRouteLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRouteChecked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRouteChecked = ivRouteChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the result. A given parent lends layout
    // parameters, and attaching afterwards needs that parent non-null.
    View root = inflater.inflate(R.layout.item_route_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_route_checked;
      ImageView ivRouteChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteChecked == null) {
        break missingId;
      }

      // Reached only when iv_route_checked was found. If tv_name is missing, id now names it for
      // the exception.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout throws ClassCastException for any other root type.
      return new ItemRouteLineBinding((RelativeLayout) rootView, ivRouteChecked, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
