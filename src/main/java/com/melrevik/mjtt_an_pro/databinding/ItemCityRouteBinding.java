/*
 * Holds typed references to the views of the item_city_route layout so callers can reach them
 * without repeated ID lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by ID, throws at the first one absent, or else returns
 * an instance with every field set. rlCityRoute is the root itself, so it and getRoot() return the
 * same FrameLayout object.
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
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

public final class ItemCityRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowTagLayout flTags;

  @NonNull
  public final LinearLayout goTo;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView ivShowDesc;

  @NonNull
  public final ImageView ivShowEmp;

  @NonNull
  public final ImageView ivShowEmp2;

  @NonNull
  public final FrameLayout rlCityRoute;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvLineQc;

  @NonNull
  public final TextView tvLineSc;

  @NonNull
  public final TextView tvLineTj;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemCityRouteBinding(@NonNull FrameLayout rootView, @NonNull FlowTagLayout flTags,
      @NonNull LinearLayout goTo, @NonNull ImageView ivImg, @NonNull ImageView ivLockStatus,
      @NonNull ImageView ivShowDesc, @NonNull ImageView ivShowEmp, @NonNull ImageView ivShowEmp2,
      @NonNull FrameLayout rlCityRoute, @NonNull TextView tvDesc, @NonNull TextView tvLineName,
      @NonNull TextView tvLineQc, @NonNull TextView tvLineSc, @NonNull TextView tvLineTj,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flTags = flTags;
    this.goTo = goTo;
    this.ivImg = ivImg;
    this.ivLockStatus = ivLockStatus;
    this.ivShowDesc = ivShowDesc;
    this.ivShowEmp = ivShowEmp;
    this.ivShowEmp2 = ivShowEmp2;
    this.rlCityRoute = rlCityRoute;
    this.tvDesc = tvDesc;
    this.tvLineName = tvLineName;
    this.tvLineQc = tvLineQc;
    this.tvLineSc = tvLineSc;
    this.tvLineTj = tvLineTj;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent
    // and bind sees the right view. Here the parent only supplies layout params, and the explicit
    // addView below attaches it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_city_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the ID
    // of the first missing view. Lookups run in the order written: if both tv_desc and tv_name are
    // absent, the message names tv_desc.
    missingId: {
      id = R.id.fl_tags;
      FlowTagLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.go_to;
      LinearLayout goTo = ViewBindings.findChildViewById(rootView, id);
      if (goTo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_lock_status;
      ImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.iv_show_desc;
      ImageView ivShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDesc == null) {
        break missingId;
      }

      id = R.id.iv_show_emp;
      ImageView ivShowEmp = ViewBindings.findChildViewById(rootView, id);
      if (ivShowEmp == null) {
        break missingId;
      }

      id = R.id.iv_show_emp2;
      ImageView ivShowEmp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowEmp2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // children and their subtrees, never the root itself. A root that is some other ViewGroup
      // passes the earlier lookups and fails here with ClassCastException.
      FrameLayout rlCityRoute = (FrameLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_line_qc;
      TextView tvLineQc = ViewBindings.findChildViewById(rootView, id);
      if (tvLineQc == null) {
        break missingId;
      }

      id = R.id.tv_line_sc;
      TextView tvLineSc = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSc == null) {
        break missingId;
      }

      id = R.id.tv_line_tj;
      TextView tvLineTj = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTj == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCityRouteBinding((FrameLayout) rootView, flTags, goTo, ivImg, ivLockStatus,
          ivShowDesc, ivShowEmp, ivShowEmp2, rlCityRoute, tvDesc, tvLineName, tvLineQc, tvLineSc,
          tvLineTj, tvName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
