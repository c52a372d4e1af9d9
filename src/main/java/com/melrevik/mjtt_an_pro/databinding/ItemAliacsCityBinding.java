/*
 * Binds the item_aliacs_city resource, a FrameLayout root with an ImageView cityImage and a
 * TextView cityName; the root is also exposed as cityRoot. inflate creates the root, and bind
 * resolves the two children by id. bind then builds the binding or throws, naming the first absent
 * id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemAliacsCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final TextView cityName;

  /**
   * The same object as rootView, reachable under this name as well as through getRoot.
   */
  @NonNull
  public final FrameLayout cityRoot;

  private ItemAliacsCityBinding(@NonNull FrameLayout rootView, @NonNull ImageView cityImage,
      @NonNull TextView cityName, @NonNull FrameLayout cityRoot) {
    this.rootView = rootView;
    this.cityImage = cityImage;
    this.cityName = cityName;
    this.cityRoot = cityRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAliacsCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAliacsCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView after inflation, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_aliacs_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAliacsCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // city_image is checked before city_name; if both are missing the message names city_image.
    missingId: {
      id = R.id.city_image;
      ImageView cityImage = ViewBindings.findChildViewById(rootView, id);
      if (cityImage == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // cityRoot is taken from the root rather than looked up, since the root is not among the
      // children searched. No id can be missing at this step.
      FrameLayout cityRoot = (FrameLayout) rootView;

      return new ItemAliacsCityBinding((FrameLayout) rootView, cityImage, cityName, cityRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
