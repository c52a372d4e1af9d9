/*
 * Binds layout_radio_station_title_play, exposing its LinearLayout root and eight views inside it
 * as public final fields. The inflate overloads build the tree and route the root through bind,
 * which resolves each id in turn and builds the object only when all eight are present. The first
 * id not found is turned into its resource name and reported in a NullPointerException, so a
 * binding is never partly filled.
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


public final class LayoutRadioStationTitlePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriceTag;

  @NonNull
  public final RelativeLayout rlPriceInfo;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Typed as plain View, so a view of any class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: bind is the only caller, and it passes views it has already null-checked.
   */
  private LayoutRadioStationTitlePlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPriceTag, @NonNull RelativeLayout rlPriceInfo,
      @NonNull TextView tvOption, @NonNull TextView tvPrice, @NonNull TextView tvPriceOld,
      @NonNull TextView tvTitleName, @NonNull TextView tvUnlock, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPriceTag = ivPriceTag;
    this.rlPriceInfo = rlPriceInfo;
    this.tvOption = tvOption;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvTitleName = tvTitleName;
    this.tvUnlock = tvUnlock;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioStationTitlePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioStationTitlePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; addView below does the attaching and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_radio_station_title_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioStationTitlePlayBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id behind. For example,
    // with tv_price present and tv_price_old absent, id is R.id.tv_price_old and tv_title_name
    // onward is never looked up.
    missingId: {
      id = R.id.iv_price_tag;
      ImageView ivPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTag == null) {
        break missingId;
      }

      id = R.id.rl_price_info;
      RelativeLayout rlPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, and any other root type
      // throws ClassCastException.
      return new LayoutRadioStationTitlePlayBinding((LinearLayout) rootView, ivPriceTag, rlPriceInfo,
          tvOption, tvPrice, tvPriceOld, tvTitleName, tvUnlock, viewLine);
    }
    // Converts the leftover id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
