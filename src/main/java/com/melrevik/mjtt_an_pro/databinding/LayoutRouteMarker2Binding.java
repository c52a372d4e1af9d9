/*
 * Holds typed access to the layout_route_marker2 layout: a LinearLayout root and one required
 * ImageView found by id. Callers either inflate through one of the two inflate overloads or pass
 * an existing view to bind. Every path ends in bind, so the same presence check applies to all of
 * them.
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

public final class LayoutRouteMarker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMar;

  private LayoutRouteMarker2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageMar) {
    this.rootView = rootView;
    this.imageMar = imageMar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteMarker2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root stays detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteMarker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_route_marker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteMarker2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.image_mar;
      ImageView imageMar = ViewBindings.findChildViewById(rootView, id);
      if (imageMar == null) {
        break missingId;
      }

      // Reached only when the image lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new LayoutRouteMarker2Binding((LinearLayout) rootView, imageMar);
    }
    // Runs only after the break, when id still holds R.id.image_mar, so the message ends in that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
