/*
 * Wraps the view_citybag_route_group layout in a holder with a text view and an inner
 * LinearLayout, and exposes the root a second time as rootRout. Inflating builds the tree and
 * hands its root to bind, which throws if either child id is absent.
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

public final class ViewCitybagRouteGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout rootRout;

  @NonNull
  public final LinearLayout routeGroup;

  private ViewCitybagRouteGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupName, @NonNull LinearLayout rootRout,
      @NonNull LinearLayout routeGroup) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.rootRout = rootRout;
    this.routeGroup = routeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCitybagRouteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCitybagRouteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params without attaching it; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.view_citybag_route_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCitybagRouteGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // rootRout is the root itself, so this cast throws ClassCastException for a non-LinearLayout
      // root after group_name has already been found.
      LinearLayout rootRout = (LinearLayout) rootView;

      id = R.id.route_group;
      LinearLayout routeGroup = ViewBindings.findChildViewById(rootView, id);
      if (routeGroup == null) {
        break missingId;
      }

      return new ViewCitybagRouteGroupBinding((LinearLayout) rootView, groupName, rootRout,
          routeGroup);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
