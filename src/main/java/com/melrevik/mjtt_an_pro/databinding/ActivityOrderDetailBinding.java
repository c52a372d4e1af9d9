/*
 * Binds the activity_order_detail layout, whose LinearLayout root holds seven TextViews and a
 * title view wrapped in a nested ToolBarBinding. inflate produces the tree and hands it to bind.
 * bind builds the binding only after finding every view; otherwise it throws, naming the first
 * absent id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the other bindings above, because bind casts this layout's root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the title view, not the title view itself.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolBarBinding title,
      @NonNull TextView tvBuyerName, @NonNull TextView tvCityName, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderState, @NonNull TextView tvReward,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.title = title;
    this.tvBuyerName = tvBuyerName;
    this.tvCityName = tvCityName;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderState = tvOrderState;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block in action: with tv_money absent, title, tv_buyer_name and tv_city_name are
    // found first, then the break leaves id at R.id.tv_money and the throw below names it.
    missingId: {
      // The title view is null-checked before being handed to ToolBarBinding.bind, so that call
      // never receives null from here.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it runs even when a later TextView turns out to be
      // missing and the whole bind then throws.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, binding_title, tvBuyerName,
          tvCityName, tvMoney, tvOrderNum, tvOrderState, tvReward, tvTime);
    }
    // The id becomes a resource name of the form package:id/tv_money for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
