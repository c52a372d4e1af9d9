/*
 * Binds the item_city_route_view layout: a LinearLayout root holding one image and one text view.
 * inflate builds the tree and passes the root to bind, which either returns a fully populated
 * instance or throws naming the first required view it could not find. rootQaItem is the same
 * object as the root.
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

public final class ItemCityRouteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootQaItem;

  @NonNull
  public final ImageView tjImage;

  @NonNull
  public final TextView tjName;

  private ItemCityRouteViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootQaItem, @NonNull ImageView tjImage, @NonNull TextView tjName) {
    this.rootView = rootView;
    this.rootQaItem = rootQaItem;
    this.tjImage = tjImage;
    this.tjName = tjName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityRouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityRouteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_route_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityRouteViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast because the child lookup never matches the root. A root of
      // another type fails here, before any ID is checked.
      LinearLayout rootQaItem = (LinearLayout) rootView;

      id = R.id.tj_image;
      ImageView tjImage = ViewBindings.findChildViewById(rootView, id);
      if (tjImage == null) {
        break missingId;
      }

      id = R.id.tj_name;
      TextView tjName = ViewBindings.findChildViewById(rootView, id);
      if (tjName == null) {
        break missingId;
      }

      return new ItemCityRouteViewBinding((LinearLayout) rootView, rootQaItem, tjImage, tjName);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
