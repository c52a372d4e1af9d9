/*
 * Binds layout dialog_notice_open_city_route to ten final fields under a FrameLayout root. The
 * fields form two matching sets of image, LinearLayout and text view, with suffixes 1 and 2, plus
 * iv_close, tv_num, tv_show and tv_title. Both inflate overloads end in bind. bind checks the ten
 * ids in a fixed order and either returns a complete binding or throws, naming the first id it
 * could not find. getRoot returns that same root.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogNoticeOpenCityRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRoute1;

  @NonNull
  public final ImageView ivRoute2;

  @NonNull
  public final LinearLayout llRoute1;

  @NonNull
  public final LinearLayout llRoute2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRoute1;

  @NonNull
  public final TextView tvRoute2;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances are built only by bind, after every one of the ten
   * lookups has returned a non-null view.
   */
  private DialogNoticeOpenCityRouteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRoute1, @NonNull ImageView ivRoute2,
      @NonNull LinearLayout llRoute1, @NonNull LinearLayout llRoute2, @NonNull TextView tvNum,
      @NonNull TextView tvRoute1, @NonNull TextView tvRoute2, @NonNull TextView tvShow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRoute1 = ivRoute1;
    this.ivRoute2 = ivRoute2;
    this.llRoute1 = llRoute1;
    this.llRoute2 = llRoute2;
    this.tvNum = tvNum;
    this.tvRoute1 = tvRoute1;
    this.tvRoute2 = tvRoute2;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeOpenCityRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attachment, so the root gets no layout parameters
    // from a container and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeOpenCityRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated FrameLayout rather than the parent;
    // bind depends on getting that exact root.
    View root = inflater.inflate(R.layout.dialog_notice_open_city_route, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeOpenCityRouteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order: iv_close, then the route image views, the route layouts,
    // tv_num, the route text views, tv_show and tv_title. If iv_route2 and tv_show are both
    // missing, the break at iv_route2 means only iv_route2 is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_route1;
      ImageView ivRoute1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute1 == null) {
        break missingId;
      }

      id = R.id.iv_route2;
      ImageView ivRoute2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute2 == null) {
        break missingId;
      }

      id = R.id.ll_route1;
      // ll_route1 must be a LinearLayout, since the declared type sets findChildViewById's result
      // type; a view of another type throws ClassCastException on this assignment.
      LinearLayout llRoute1 = ViewBindings.findChildViewById(rootView, id);
      if (llRoute1 == null) {
        break missingId;
      }

      id = R.id.ll_route2;
      LinearLayout llRoute2 = ViewBindings.findChildViewById(rootView, id);
      if (llRoute2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_route1;
      TextView tvRoute1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute1 == null) {
        break missingId;
      }

      id = R.id.tv_route2;
      TextView tvRoute2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute2 == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only after all ten checks pass; a root that is not a FrameLayout makes the
      // cast throw ClassCastException.
      return new DialogNoticeOpenCityRouteBinding((FrameLayout) rootView, ivClose, ivRoute1,
          ivRoute2, llRoute1, llRoute2, tvNum, tvRoute1, tvRoute2, tvShow, tvTitle);
    }
    // getResourceName gives "package:type/entry", for example "com.melrevik.mjtt_an_pro:id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
