/*
 * Holds typed references to the layout_home_title view tree: a RelativeLayout root with one
 * ImageView and two TextViews, all required. Either inflate overload creates the tree and hands it
 * to bind. bind looks the children up in a fixed order and either returns the holder or throws on
 * the first one it cannot find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has checked all three children for null.
   */
  private LayoutHomeTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvEnName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvEnName = tvEnName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and its layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.layout_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTitleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the first missing ID. For
    // example, if iv_icon is found but tv_en_name is not, the message names tv_en_name, and
    // tv_name is never searched.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutHomeTitleBinding((RelativeLayout) rootView, ivIcon, tvEnName, tvName);
    }
    // Reached only by a break; the resource name of the missing view goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
