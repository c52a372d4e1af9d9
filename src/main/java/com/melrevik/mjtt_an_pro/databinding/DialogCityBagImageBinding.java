/*
 * Wraps the dialog_city_bag_image layout, a LinearLayout root, in an object with typed fields for
 * an androidx ViewPager and an ImageView. inflate builds the tree and hands it to bind. bind finds
 * both children by ID, city_page first, and throws for the first one absent.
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
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

public final class DialogCityBagImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager cityPage;

  @NonNull
  public final ImageView ivClose;

  private DialogCityBagImageBinding(@NonNull LinearLayout rootView, @NonNull ViewPager cityPage,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.cityPage = cityPage;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityBagImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityBagImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, comes back for bind; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_city_bag_image, parent, false);
    // A true attachToParent requires a non-null parent because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityBagImageBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.city_page;
      ViewPager cityPage = ViewBindings.findChildViewById(rootView, id);
      if (cityPage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root element throws ClassCastException
      // after both lookups pass.
      return new DialogCityBagImageBinding((LinearLayout) rootView, cityPage, ivClose);
    }
    // For example, a layout with iv_close but no city_page reports city_page, because the block
    // exits before iv_close is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
