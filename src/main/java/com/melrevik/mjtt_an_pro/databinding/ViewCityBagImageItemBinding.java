/*
 * Binds the view_city_bag_image_item layout, a FrameLayout root that is also exposed as
 * imageIndexLayout, holding one required PhotoView under bag_img. Both inflate methods pass the
 * new root to bind, which returns the binding when bag_img is found and otherwise throws a
 * NullPointerException naming it.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.melrevik.mjtt_an_pro.R;


public final class ViewCityBagImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's PhotoView, so a view of another class under bag_img throws a
   * ClassCastException in bind.
   */
  @NonNull
  public final PhotoView bagImg;

  /**
   * Refers to the same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final FrameLayout imageIndexLayout;

  private ViewCityBagImageItemBinding(@NonNull FrameLayout rootView, @NonNull PhotoView bagImg,
      @NonNull FrameLayout imageIndexLayout) {
    this.rootView = rootView;
    this.bagImg = bagImg;
    this.imageIndexLayout = imageIndexLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityBagImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityBagImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView when the flag is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_city_bag_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityBagImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bag_img;
      PhotoView bagImg = ViewBindings.findChildViewById(rootView, id);
      if (bagImg == null) {
        break missingId;
      }

      // The cast comes after the bag_img lookup, so a missing bag_img is reported first, and a
      // non-FrameLayout root throws a ClassCastException only after bag_img is found.
      FrameLayout imageIndexLayout = (FrameLayout) rootView;

      return new ViewCityBagImageItemBinding((FrameLayout) rootView, bagImg, imageIndexLayout);
    }
    // Only bag_img can be reported here, since it is the only looked-up ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
