/*
 * Wraps the item_privateletter layout, which has a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind finds five text views and the rlTop RelativeLayout by id, in
 * order. The first absent view stops the search and is reported by resource name; otherwise all
 * six, plus the root, go to the private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemPrivateletterBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type rather than a RelativeLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPrivateletterContent;

  @NonNull
  public final TextView itemPrivateletterTime;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvType;

  private ItemPrivateletterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrivateletterContent, @NonNull TextView itemPrivateletterTime,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvName, @NonNull TextView tvShowDetail,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemPrivateletterContent = itemPrivateletterContent;
    this.itemPrivateletterTime = itemPrivateletterTime;
    this.rlTop = rlTop;
    this.tvName = tvName;
    this.tvShowDetail = tvShowDetail;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is never attached during inflation. The add below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_privateletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateletterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_privateletter_content;
      TextView itemPrivateletterContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivateletterContent == null) {
        break missingId;
      }

      id = R.id.item_privateletter_time;
      TextView itemPrivateletterTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivateletterTime == null) {
        break missingId;
      }

      // Unlike the root-aliased fields in similar bindings, rlTop is a separate child, so it goes
      // through the same null check as the text views.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_show_detail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here.
      return new ItemPrivateletterBinding((LinearLayout) rootView, itemPrivateletterContent,
          itemPrivateletterTime, rlTop, tvName, tvShowDetail, tvType);
    }
    // Only the first absent id is named. For example, if both tv_name and tv_type are missing, the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
