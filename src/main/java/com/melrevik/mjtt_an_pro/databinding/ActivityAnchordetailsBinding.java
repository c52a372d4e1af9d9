/*
 * Inflates the activity_anchordetails layout, rooted in a FrameLayout, and binds eight required
 * children: three image views, a SmoothListView, a FilterView, a RelativeLayout, a LinearLayout
 * and a TextView. inflate hands the new root to bind, which looks up each child by id. It stops at
 * the first one not found and throws a NullPointerException that names it. Only when all eight are
 * present does bind call the private constructor, so a returned binding never has a null field.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.FilterView;
import com.melrevik.mjtt_an_pro.wight.SmoothListView.SmoothListView;

public final class ActivityAnchordetailsBinding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so the layout must use that as its top element.
   */
  private final FrameLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivH5Share;

  /**
   * Custom SmoothListView type; the listView id must resolve to that class.
   */
  public final SmoothListView listView;

  /**
   * Custom FilterView type bound from real_filterView. A different class there makes bind throw
   * ClassCastException.
   */
  public final FilterView realFilterView;

  public final RelativeLayout relativeLayout1;

  public final LinearLayout toolUserLayout;

  public final TextView toolUserName;

  public final ImageView toolUserPhoto;

  private ActivityAnchordetailsBinding(FrameLayout rootView, ImageView ivBack,
      ImageView ivH5Share, SmoothListView listView,
      FilterView realFilterView, RelativeLayout relativeLayout1,
      LinearLayout toolUserLayout, TextView toolUserName,
      ImageView toolUserPhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivH5Share = ivH5Share;
    this.listView = listView;
    this.realFilterView = realFilterView;
    this.relativeLayout1 = relativeLayout1;
    this.toolUserLayout = toolUserLayout;
    this.toolUserName = toolUserName;
    this.toolUserPhoto = toolUserPhoto;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAnchordetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAnchordetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the single addView below is the only attachment.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_anchordetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAnchordetailsBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Ids are checked in the order iv_back, iv_h5_share, listView, real_filterView,
    // relativeLayout1, tool_user_layout, tool_user_name, tool_user_photo. For example, a missing
    // listView breaks after two successes.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_h5_share;
      ImageView ivH5Share = ViewBindings.findChildViewById(rootView, id);
      if (ivH5Share == null) {
        break missingId;
      }

      id = R.id.listView;
      SmoothListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.real_filterView;
      FilterView realFilterView = ViewBindings.findChildViewById(rootView, id);
      if (realFilterView == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.tool_user_layout;
      LinearLayout toolUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolUserLayout == null) {
        break missingId;
      }

      id = R.id.tool_user_name;
      TextView toolUserName = ViewBindings.findChildViewById(rootView, id);
      if (toolUserName == null) {
        break missingId;
      }

      id = R.id.tool_user_photo;
      ImageView toolUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolUserPhoto == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root is cast, not checked, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ActivityAnchordetailsBinding((FrameLayout) rootView, ivBack, ivH5Share, listView,
          realFilterView, relativeLayout1, toolUserLayout, toolUserName, toolUserPhoto);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
