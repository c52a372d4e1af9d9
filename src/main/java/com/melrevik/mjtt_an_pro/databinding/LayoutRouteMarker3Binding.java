/*
 * Binds the layout_route_marker3 layout to a typed object exposing its LinearLayout root and its
 * one required ImageView. Inflation and binding are split: the inflate overloads build the view
 * tree and hand it to bind, which performs the lookup and constructs the instance through the
 * private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutRouteMarker3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMar;

  private LayoutRouteMarker3Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageMar) {
    this.rootView = rootView;
    this.imageMar = imageMar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteMarker3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteMarker3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. When attachToParent is true,
    // the root is added with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_route_marker3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteMarker3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.image_mar;
      ImageView imageMar = ViewBindings.findChildViewById(rootView, id);
      if (imageMar == null) {
        break missingId;
      }

      // The binding only exists once the ImageView was found, which is why the field can be marked
      // non-null.
      return new LayoutRouteMarker3Binding((LinearLayout) rootView, imageMar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
