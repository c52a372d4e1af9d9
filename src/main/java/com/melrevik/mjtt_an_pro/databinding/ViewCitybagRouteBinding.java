/*
 * Holds typed references to the views of the view_citybag_route layout, so callers can reach them
 * without their own id lookups. Either inflate overload creates the layout and passes its root to
 * bind, or bind is called on a root that already exists. bind looks up ten child ids, uses the
 * root itself as routeRoot, and builds the holder. All fields are final and set once in the
 * private constructor, so a binding keeps the views of the tree it was built from.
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

/**
 * Instances come only from bind, which returns one only when every public field is non-null;
 * rootView and routeRoot refer to the same LinearLayout.
 */
public final class ViewCitybagRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout routCenter;

  @NonNull
  public final ImageView routeDetail;

  @NonNull
  public final TextView routeEn;

  @NonNull
  public final ImageView routeImage;

  @NonNull
  public final ImageView routeLocal;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final ImageView routeQa;

  @NonNull
  public final LinearLayout routeRoot;

  @NonNull
  public final TextView routeSub;

  @NonNull
  public final ImageView routeTip;

  @NonNull
  public final TextView tvNum;

  private ViewCitybagRouteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout routCenter, @NonNull ImageView routeDetail,
      @NonNull TextView routeEn, @NonNull ImageView routeImage, @NonNull ImageView routeLocal,
      @NonNull TextView routeName, @NonNull ImageView routeQa, @NonNull LinearLayout routeRoot,
      @NonNull TextView routeSub, @NonNull ImageView routeTip, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.routCenter = routCenter;
    this.routeDetail = routeDetail;
    this.routeEn = routeEn;
    this.routeImage = routeImage;
    this.routeLocal = routeLocal;
    this.routeName = routeName;
    this.routeQa = routeQa;
    this.routeRoot = routeRoot;
    this.routeSub = routeSub;
    this.routeTip = routeTip;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCitybagRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCitybagRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, and attachment
    // is done by hand below. With attachToParent true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_citybag_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCitybagRouteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the first missing view in the listed order; if route_en is absent, routCenter and
    // routeDetail succeed and id is R.id.route_en when the block exits.
    missingId: {
      id = R.id.rout_center;
      LinearLayout routCenter = ViewBindings.findChildViewById(rootView, id);
      if (routCenter == null) {
        break missingId;
      }

      id = R.id.route_detail;
      ImageView routeDetail = ViewBindings.findChildViewById(rootView, id);
      if (routeDetail == null) {
        break missingId;
      }

      id = R.id.route_en;
      TextView routeEn = ViewBindings.findChildViewById(rootView, id);
      if (routeEn == null) {
        break missingId;
      }

      id = R.id.route_image;
      ImageView routeImage = ViewBindings.findChildViewById(rootView, id);
      if (routeImage == null) {
        break missingId;
      }

      id = R.id.route_local;
      ImageView routeLocal = ViewBindings.findChildViewById(rootView, id);
      if (routeLocal == null) {
        break missingId;
      }

      id = R.id.route_name;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.route_qa;
      ImageView routeQa = ViewBindings.findChildViewById(rootView, id);
      if (routeQa == null) {
        break missingId;
      }

      // routeRoot is not looked up: it is the root view itself, cast to LinearLayout, so a root of
      // another type throws ClassCastException here before the remaining ids are checked.
      LinearLayout routeRoot = (LinearLayout) rootView;

      id = R.id.route_sub;
      TextView routeSub = ViewBindings.findChildViewById(rootView, id);
      if (routeSub == null) {
        break missingId;
      }

      id = R.id.route_tip;
      ImageView routeTip = ViewBindings.findChildViewById(rootView, id);
      if (routeTip == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ViewCitybagRouteBinding((LinearLayout) rootView, routCenter, routeDetail, routeEn,
          routeImage, routeLocal, routeName, routeQa, routeRoot, routeSub, routeTip, tvNum);
    }
    // Reached only through a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
