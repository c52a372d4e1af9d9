/*
 * Binds the view_city_bag_image_index layout, a FrameLayout root that is also exposed as
 * imageIndexLayout, with one required TextView under index_text. With a single lookup, bind checks
 * it directly instead of using a labelled block, and throws a NullPointerException naming the ID
 * when that view is missing.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ViewCityBagImageIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets it from the root by cast.
   */
  @NonNull
  public final FrameLayout imageIndexLayout;

  @NonNull
  public final TextView indexText;

  private ViewCityBagImageIndexBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageIndexLayout, @NonNull TextView indexText) {
    this.rootView = rootView;
    this.imageIndexLayout = imageIndexLayout;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityBagImageIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityBagImageIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_city_bag_image_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityBagImageIndexBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a non-FrameLayout root throws a ClassCastException
    // before index_text is checked.
    FrameLayout imageIndexLayout = (FrameLayout) rootView;

    int id = R.id.index_text;
    TextView indexText = ViewBindings.findChildViewById(rootView, id);
    if (indexText == null) {
      // Turns the numeric ID into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewCityBagImageIndexBinding((FrameLayout) rootView, imageIndexLayout, indexText);
  }
}
