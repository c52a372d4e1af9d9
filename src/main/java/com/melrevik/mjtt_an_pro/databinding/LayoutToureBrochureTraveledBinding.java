/*
 * Wraps the inflated layout_toure_brochure_traveled view tree and holds typed references to its
 * image, layout and text views, so callers avoid repeated lookups. The one-argument inflate
 * delegates to the three-argument one. That overload inflates without attaching, optionally adds
 * the root to the parent, then hands the root to bind. bind looks up each required child in a
 * fixed order and either builds the binding or throws, naming the first view it could not find.
 * All references are final and set once in the private constructor, so an instance always has
 * every view present.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutToureBrochureTraveledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private LayoutToureBrochureTraveledBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivImg, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout llUserInfo, @NonNull RelativeLayout rlDetail,
      @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull TextView tvSee,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImg = ivImg;
    this.llTitle = llTitle;
    this.llUserInfo = llUserInfo;
    this.rlDetail = rlDetail;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvSee = tvSee;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToureBrochureTraveledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToureBrochureTraveledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it, while attachToRoot false
    // keeps the returned view as the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_toure_brochure_traveled, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToureBrochureTraveledBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on breaking out, it names the missing view; e.g.
    // if iv_avatar and iv_img exist but ll_title does not, id holds R.id.ll_title when the block
    // exits.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches below the root; a null result means no view with this ID is
      // reachable there.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, R.id.ll_user_info);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, R.id.rl_detail);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, R.id.tv_like);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, R.id.tv_see);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new LayoutToureBrochureTraveledBinding((LinearLayout) rootView, ivAvatar, ivImg,
          llTitle, llUserInfo, rlDetail, tvLike, tvName, tvSee, tvUserName);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, e.g. one
    // ending in id/ll_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
