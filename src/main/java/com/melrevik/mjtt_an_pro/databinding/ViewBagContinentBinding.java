/*
 * Binds the view_bag_continent layout, a LinearLayout root with five required children, one of
 * them a FlowTagLayout under country_tags. Inflation always ends in bind, which looks up each ID
 * in order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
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

import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

public final class ViewBagContinentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as FlowTagLayout, so a view of another class under country_tags fails the assignment in
   * bind with a ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final FlowTagLayout countryTags;

  @NonNull
  public final ImageView ivCon;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final TextView tvNum;

  private ViewBagContinentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FlowTagLayout countryTags,
      @NonNull ImageView ivCon, @NonNull TextView tvCon, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countryTags = countryTags;
    this.ivCon = ivCon;
    this.tvCon = tvCon;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBagContinentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBagContinentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent gives the root that parent's layout parameters without attaching it.
    // addView attaches it only when the flag is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bag_continent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBagContinentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.country_tags;
      FlowTagLayout countryTags = ViewBindings.findChildViewById(rootView, id);
      if (countryTags == null) {
        break missingId;
      }

      id = R.id.iv_con;
      ImageView ivCon = ViewBindings.findChildViewById(rootView, id);
      if (ivCon == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new ViewBagContinentBinding((LinearLayout) rootView, contentLayout, countryTags, ivCon,
          tvCon, tvNum);
    }
    // Only the first missing ID is reported. If content_layout is missing, none of the later IDs
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
