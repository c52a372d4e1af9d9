/*
 * Holds the five child views of the item_city_bag_route layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes its root to bind, and bind can also wrap a tree that
 * already exists. bind looks up each child in turn, then either returns a full holder or throws
 * with the name of the first id it could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemCityBagRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bagRoute;

  @NonNull
  public final ImageView rouCheck;

  @NonNull
  public final TextView rouTitle;

  @NonNull
  public final FrameLayout rouTitleLayout;

  @NonNull
  public final TextView routeJihua;

  /**
   * This constructor is private, so bind is the only creator, and every field has passed its null
   * check before it arrives here.
   */
  private ItemCityBagRouteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bagRoute,
      @NonNull ImageView rouCheck, @NonNull TextView rouTitle,
      @NonNull FrameLayout rouTitleLayout, @NonNull TextView routeJihua) {
    this.rootView = rootView;
    this.bagRoute = bagRoute;
    this.rouCheck = rouCheck;
    this.rouTitle = rouTitle;
    this.rouTitleLayout = rouTitleLayout;
    this.routeJihua = routeJihua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBagRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBagRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root rather than parent, and bind
    // needs that root. parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_city_bag_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBagRouteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the latest lookup, so a break reports exactly the view that was absent.
    missingId: {
      id = R.id.bag_route;
      LinearLayout bagRoute = ViewBindings.findChildViewById(rootView, id);
      if (bagRoute == null) {
        break missingId;
      }
      id = R.id.rou_check;
      ImageView rouCheck = ViewBindings.findChildViewById(rootView, id);
      if (rouCheck == null) {
        break missingId;
      }
      id = R.id.rou_title;
      TextView rouTitle = ViewBindings.findChildViewById(rootView, id);
      if (rouTitle == null) {
        break missingId;
      }
      id = R.id.rou_title_layout;
      FrameLayout rouTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rouTitleLayout == null) {
        break missingId;
      }
      id = R.id.route_jihua;
      TextView routeJihua = ViewBindings.findChildViewById(rootView, id);
      if (routeJihua == null) {
        break missingId;
      }
      // Reached only after all five views are found, this cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCityBagRouteBinding((LinearLayout) rootView, bagRoute, rouCheck, rouTitle,
          rouTitleLayout, routeJihua);
    }
    // getResourceName gives a package:type/entry string, e.g. a missing rou_check gives "Missing
    // required view with ID: com.melrevik.mjtt_an_pro:id/rou_check".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
