/*
 * Binds a LinearLayout-rooted layout made of an image and a text view. The root itself is also
 * exposed as llTjItem. Inflation and binding share one path: both inflate overloads end in bind,
 * which finds the two children by ID and reuses the root for the third field. Any missing child
 * ends in a NullPointerException that gives its resource name.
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

public final class ViewPlayTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTjItem;

  @NonNull
  public final LinearLayout llTjItem;

  @NonNull
  public final TextView tvTjItem;

  private ViewPlayTjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTjItem,
      @NonNull LinearLayout llTjItem, @NonNull TextView tvTjItem) {
    this.rootView = rootView;
    this.ivTjItem = ivTjItem;
    this.llTjItem = llTjItem;
    this.tvTjItem = tvTjItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayTjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but addView runs only when
    // attachToParent is true; passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_play_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayTjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tj_item;
      ImageView ivTjItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTjItem == null) {
        break missingId;
      }

      // llTjItem is the root view itself, not a lookup, so this step cannot fail, and llTjItem is
      // the same object that getRoot returns. id still holds iv_tj_item here, but that is harmless
      // because the next step reassigns it before it can break out.
      LinearLayout llTjItem = (LinearLayout) rootView;

      id = R.id.tv_tj_item;
      TextView tvTjItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTjItem == null) {
        break missingId;
      }

      return new ViewPlayTjBinding((LinearLayout) rootView, ivTjItem, llTjItem, tvTjItem);
    }
    // The message takes the failing ID's resource name from the root's Resources, so it needs a
    // view attached to a valid context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
