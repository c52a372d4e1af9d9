/*
 * Binds the item_down layout, a RelativeLayout root holding images, a text view and one view of
 * unrestricted type. Both inflate overloads end in bind, which walks five child IDs in order. It
 * throws at the first missing one; otherwise it returns an instance in which itemDownLayout is the
 * root itself. The root-type check comes first, because the cast precedes every lookup.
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

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemDownLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCityGuideTag;

  @NonNull
  public final ImageView riImg;

  @NonNull
  public final TextView tvCountry;

  /**
   * Typed as plain View, so whatever kind of view carries this ID is accepted without a type
   * mismatch.
   */
  @NonNull
  public final View viewHidden;

  private ItemDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemDownLayout, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCityGuideTag, @NonNull ImageView riImg, @NonNull TextView tvCountry,
      @NonNull View viewHidden) {
    this.rootView = rootView;
    this.itemDownLayout = itemDownLayout;
    this.ivCheck = ivCheck;
    this.ivCityGuideTag = ivCityGuideTag;
    this.riImg = riImg;
    this.tvCountry = tvCountry;
    this.viewHidden = viewHidden;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout raises ClassCastException here, before any missing ID
      // can be reported.
      RelativeLayout itemDownLayout = (RelativeLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_city_guide_tag;
      ImageView ivCityGuideTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCityGuideTag == null) {
        break missingId;
      }

      id = R.id.ri_img;
      // Assigned to an ImageView, so the view with this ID must be an ImageView or a subclass, or
      // the assignment throws ClassCastException.
      ImageView riImg = ViewBindings.findChildViewById(rootView, id);
      if (riImg == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.view_hidden;
      // This lookup can fail only through absence, not type, since any View matches the target.
      View viewHidden = ViewBindings.findChildViewById(rootView, id);
      if (viewHidden == null) {
        break missingId;
      }

      return new ItemDownBinding((RelativeLayout) rootView, itemDownLayout, ivCheck, ivCityGuideTag,
          riImg, tvCountry, viewHidden);
    }
    // The message names the first missing ID in lookup order; with iv_check and view_hidden both
    // absent, it names iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
