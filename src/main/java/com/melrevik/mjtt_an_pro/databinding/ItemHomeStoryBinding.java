/*
 * Binds the item_home_story layout: a RelativeLayout root, exposed through getRoot and again as
 * rlHotCity, and one child ImageView found by ID. Both inflate overloads end in bind. bind throws
 * a NullPointerException naming iv_story_img when that child is absent, so returned bindings
 * always hold non-null views.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemHomeStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStoryImg;

  @NonNull
  public final RelativeLayout rlHotCity;

  private ItemHomeStoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStoryImg,
      @NonNull RelativeLayout rlHotCity) {
    this.rootView = rootView;
    this.ivStoryImg = ivStoryImg;
    this.rlHotCity = rlHotCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_home_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left only on a failed lookup; the return inside it is the sole success
    // path.
    missingId: {
      id = R.id.iv_story_img;
      ImageView ivStoryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImg == null) {
        break missingId;
      }

      // Not looked up: the root view itself is reused, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlHotCity = (RelativeLayout) rootView;

      return new ItemHomeStoryBinding((RelativeLayout) rootView, ivStoryImg, rlHotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
