/*
 * Binds the header_banner_layout resource, a RelativeLayout root holding a description text, a
 * name text, a photo image and an over text. Both inflate overloads inflate the layout and hand
 * the root to bind. bind finds the four children by id in a fixed order and either builds the
 * binding or throws, naming the first absent id.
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

public final class HeaderBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivAnchorUserDesc;

  @NonNull
  public final TextView ivAnchorUserName;

  @NonNull
  public final ImageView ivAnchorUserPhoto;

  @NonNull
  public final TextView tvOver;

  /**
   * Only bind calls this, and only once all four views have been found.
   */
  private HeaderBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivAnchorUserDesc, @NonNull TextView ivAnchorUserName,
      @NonNull ImageView ivAnchorUserPhoto, @NonNull TextView tvOver) {
    this.rootView = rootView;
    this.ivAnchorUserDesc = ivAnchorUserDesc;
    this.ivAnchorUserName = ivAnchorUserName;
    this.ivAnchorUserPhoto = ivAnchorUserPhoto;
    this.tvOver = tvOver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-derived layout params,
    // so the caller must add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so attaching with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.header_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBannerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each check overwrites id before its lookup, so on break id names the view that was not
    // found.
    missingId: {
      id = R.id.iv_anchor_user_desc;
      TextView ivAnchorUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorUserDesc == null) {
        break missingId;
      }

      id = R.id.iv_anchor_user_name;
      TextView ivAnchorUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorUserName == null) {
        break missingId;
      }

      id = R.id.iv_anchor_user_photo;
      ImageView ivAnchorUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout.
      return new HeaderBannerLayoutBinding((RelativeLayout) rootView, ivAnchorUserDesc,
          ivAnchorUserName, ivAnchorUserPhoto, tvOver);
    }
    // Reached only through a break. The NullPointerException carries the resource name of the
    // missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
