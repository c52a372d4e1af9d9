/*
 * Binds a LinearLayout-rooted layout with an image, a text view and a tag container into final
 * fields. The root is also exposed as llZmItem. Both inflate overloads delegate to bind, which
 * finds the three real children in a fixed order and uses the root for the fourth field. If any
 * lookup comes back null, no binding is built and a NullPointerException names the missing ID.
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

public final class ViewPlayZmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZmItem;

  @NonNull
  public final LinearLayout llZmItem;

  @NonNull
  public final TextView tvZmItem;

  @NonNull
  public final LinearLayout zuimeiTag;

  private ViewPlayZmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZmItem,
      @NonNull LinearLayout llZmItem, @NonNull TextView tvZmItem,
      @NonNull LinearLayout zuimeiTag) {
    this.rootView = rootView;
    this.ivZmItem = ivZmItem;
    this.llZmItem = llZmItem;
    this.tvZmItem = tvZmItem;
    this.zuimeiTag = zuimeiTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayZmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayZmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout parameters while attach stays false; attaching, when
    // asked for, is done separately with parent.addView.
    View root = inflater.inflate(R.layout.view_play_zm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayZmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so the labeled break sends the right ID
      // to the error message below.
      id = R.id.iv_zm_item;
      ImageView ivZmItem = ViewBindings.findChildViewById(rootView, id);
      if (ivZmItem == null) {
        break missingId;
      }

      // The root stands in for llZmItem without a lookup, so this field cannot be missing and is
      // the same view that getRoot returns.
      LinearLayout llZmItem = (LinearLayout) rootView;

      id = R.id.tv_zm_item;
      TextView tvZmItem = ViewBindings.findChildViewById(rootView, id);
      if (tvZmItem == null) {
        break missingId;
      }

      // zuimei_tag is checked last, so it is reported only when the image and text children were
      // both found.
      id = R.id.zuimei_tag;
      LinearLayout zuimeiTag = ViewBindings.findChildViewById(rootView, id);
      if (zuimeiTag == null) {
        break missingId;
      }

      return new ViewPlayZmBinding((LinearLayout) rootView, ivZmItem, llZmItem, tvZmItem,
          zuimeiTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
