/*
 * Holds typed references to the views of the activity_paypal_choose_currency layout so callers
 * reach them through final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind searches for each of the ten required ids in a fixed
 * order and builds the object only when every one is found; the first absent id is reported in a
 * NullPointerException. Once built, the fields never change, and getRoot hands back the tree's top
 * view.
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
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

public final class ActivityPaypalChooseCurrencyBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot, which fixes its type
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowTagLayout flowtaglayoutCurrency;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvChooseCurrency;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvMoneyInfo;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvPName;

  @NonNull
  public final TextView tvPNameText;

  @NonNull
  public final TextView tvTypeText;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null.
   */
  private ActivityPaypalChooseCurrencyBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowTagLayout flowtaglayoutCurrency, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvChooseCurrency, @NonNull TextView tvGoPay,
      @NonNull TextView tvMoneyInfo, @NonNull TextView tvMoneyText, @NonNull TextView tvPName,
      @NonNull TextView tvPNameText, @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.flowtaglayoutCurrency = flowtaglayoutCurrency;
    this.ivBack = ivBack;
    this.rlInfo = rlInfo;
    this.tvChooseCurrency = tvChooseCurrency;
    this.tvGoPay = tvGoPay;
    this.tvMoneyInfo = tvMoneyInfo;
    this.tvMoneyText = tvMoneyText;
    this.tvPName = tvPName;
    this.tvPNameText = tvPNameText;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * container; suits a tree the caller places itself.
   */
  @NonNull
  public static ActivityPaypalChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypalChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // layout params here and the addView below does the attaching; parent must then be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_paypal_choose_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a required view is missing, the exception leaves root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree that holds these ids, not only one inflated above; rootView must itself be a
   * RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityPaypalChooseCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it still names the failing view; searches
    // follow field order, so if both iv_back and tv_go_pay were absent, iv_back is the one
    // reported.
    missingId: {
      id = R.id.flowtaglayout_currency;
      FlowTagLayout flowtaglayoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (flowtaglayoutCurrency == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_choose_currency;
      TextView tvChooseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCurrency == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_money_info;
      TextView tvMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_p_name;
      TextView tvPName = ViewBindings.findChildViewById(rootView, id);
      if (tvPName == null) {
        break missingId;
      }

      id = R.id.tv_p_name_text;
      TextView tvPNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvPNameText == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      return new ActivityPaypalChooseCurrencyBinding((RelativeLayout) rootView,
          flowtaglayoutCurrency, ivBack, rlInfo, tvChooseCurrency, tvGoPay, tvMoneyInfo,
          tvMoneyText, tvPName, tvPNameText, tvTypeText);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/rl_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
