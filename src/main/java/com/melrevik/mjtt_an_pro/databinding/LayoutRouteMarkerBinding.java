/*
 * Exposes the layout_route_marker layout as a LinearLayout root plus a required TextView for the
 * route name. Creation always passes through bind, which finds the text view by id inside the root
 * and throws a NullPointerException with the resource name if the layout lacks it.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutRouteMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRouteName;

  private LayoutRouteMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_route_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_route_name;
      // findChildViewById searches inside rootView, so the text view does not have to be a direct
      // child of the root.
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      return new LayoutRouteMarkerBinding((LinearLayout) rootView, tvRouteName);
    }
    // Only reached via the break, so id is R.id.tv_route_name. getResourceName turns it into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
