/*
 * Holds typed references to eight required child views of the layout_home_show_map tree under a
 * FrameLayout root: four ImageViews, two RelativeLayouts and two TextViews. Either inflate
 * overload creates the tree and hands it to bind. bind looks up each child by ID in a fixed order
 * and then either constructs the holder or throws, naming the first child it could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeShowMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivMapCityImg;

  @NonNull
  public final ImageView ivMapCityImg1;

  @NonNull
  public final RelativeLayout llFirst;

  @NonNull
  public final RelativeLayout llSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so instances only come from bind, which ensures that every field is non-null before
   * construction.
   */
  private LayoutHomeShowMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImage2, @NonNull ImageView ivMapCityImg,
      @NonNull ImageView ivMapCityImg1, @NonNull RelativeLayout llFirst,
      @NonNull RelativeLayout llSecond, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivMapCityImg = ivMapCityImg;
    this.ivMapCityImg1 = ivMapCityImg1;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeShowMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeShowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens explicitly below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_show_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeShowMapBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing view. For example, if iv_image is found but iv_image2 is not, the message names
    // iv_image2, and the later IDs are never checked.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_map_city_img;
      ImageView ivMapCityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCityImg == null) {
        break missingId;
      }

      id = R.id.iv_map_city_img_1;
      ImageView ivMapCityImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCityImg1 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      RelativeLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      RelativeLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHomeShowMapBinding((FrameLayout) rootView, ivImage, ivImage2, ivMapCityImg,
          ivMapCityImg1, llFirst, llSecond, tvTitle, tvTitle1);
    }
    // Reached only through a break. It turns a missing child into a NullPointerException whose
    // message carries the resource name of that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
