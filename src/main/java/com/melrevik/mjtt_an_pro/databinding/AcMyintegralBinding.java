/*
 * Binds the ac_myintegral layout to five typed child views under a LinearLayout root. inflate
 * creates the view tree and hands it to bind. bind looks up each required id in a fixed order and
 * stops at the first one that is absent. getRoot returns the same root that was bound.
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


public final class AcMyintegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyIntegral;

  @NonNull
  public final TextView currencyRemainder;

  @NonNull
  public final TextView ivChongzhi;

  @NonNull
  public final LinearLayout jifenListLayout;

  @NonNull
  public final TextView tvCurrency;

  private AcMyintegralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currencyIntegral, @NonNull TextView currencyRemainder,
      @NonNull TextView ivChongzhi, @NonNull LinearLayout jifenListLayout,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.currencyIntegral = currencyIntegral;
    this.currencyRemainder = currencyRemainder;
    this.ivChongzhi = ivChongzhi;
    this.jifenListLayout = jifenListLayout;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyintegralBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyintegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps inflation and attachment as separate
    // steps; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_myintegral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyintegralBinding bind(@NonNull View rootView) {
    // id holds the first view that was missing when the block is left early.
    int id;
    // Each lookup sets id first, so on a break id names the view just found missing. For example,
    // if currency_integral and currency_remainder exist but iv_chongzhi does not, the block exits
    // with id = R.id.iv_chongzhi and the later lookups never run.
    missingId: {
      id = R.id.currency_integral;
      TextView currencyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (currencyIntegral == null) {
        break missingId;
      }

      id = R.id.currency_remainder;
      TextView currencyRemainder = ViewBindings.findChildViewById(rootView, id);
      if (currencyRemainder == null) {
        break missingId;
      }

      id = R.id.iv_chongzhi;
      TextView ivChongzhi = ViewBindings.findChildViewById(rootView, id);
      if (ivChongzhi == null) {
        break missingId;
      }

      id = R.id.jifen_list_layout;
      LinearLayout jifenListLayout = ViewBindings.findChildViewById(rootView, id);
      if (jifenListLayout == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new AcMyintegralBinding((LinearLayout) rootView, currencyIntegral, currencyRemainder,
          ivChongzhi, jifenListLayout, tvCurrency);
    }
    // The exception text ends with the resource name of that first missing id, so only one missing
    // view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
