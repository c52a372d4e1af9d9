/*
 * Binds a LinearLayout-rooted layout that has an image child and a text child. The root is exposed
 * as llTjItem as well as through getRoot. Whether it is inflated here or passed in, the tree goes
 * through bind. There the two children are resolved by ID, and construction stops with a
 * NullPointerException naming the first one the layout lacks.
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

public final class ViewPlayTjHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTjItem;

  @NonNull
  public final LinearLayout llTjItem;

  @NonNull
  public final TextView tvTjItem;

  private ViewPlayTjHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTjItem,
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
  public static ViewPlayTjHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayTjHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; a true attachToParent then adds it through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_play_tj_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayTjHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tj_item;
      // iv_tj_item is checked before tv_tj_item, so when both are missing, the reported ID is
      // iv_tj_item.
      ImageView ivTjItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTjItem == null) {
        break missingId;
      }

      // No lookup is made here: the root doubles as llTjItem, so llTjItem and getRoot refer to one
      // view, and changing one changes the other.
      LinearLayout llTjItem = (LinearLayout) rootView;

      id = R.id.tv_tj_item;
      TextView tvTjItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTjItem == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once above for llTjItem; both casts
      // need a LinearLayout root.
      return new ViewPlayTjHomeBinding((LinearLayout) rootView, ivTjItem, llTjItem, tvTjItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
