/*
 * Binds the ac_myttcurrency layout to six typed views under a LinearLayout root, among them a
 * Button, an ImageView and a ScrollViewGridView. Both inflate overloads build the tree and pass it
 * to bind. bind resolves each id in turn and either returns a binding holding all six views or
 * throws for the first missing one.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.wight.ScrollViewGridView;

public final class AcMyttcurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCurrencySubmit;

  /**
   * The lookup result is assigned to this type without a check, so a view of another class under
   * currency_gridview would fail with ClassCastException.
   */
  @NonNull
  public final ScrollViewGridView currencyGridview;

  @NonNull
  public final TextView currencyRemainder;

  @NonNull
  public final ImageView ivSaleDetail;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyMoney;

  private AcMyttcurrencyBinding(@NonNull LinearLayout rootView, @NonNull Button btCurrencySubmit,
      @NonNull ScrollViewGridView currencyGridview, @NonNull TextView currencyRemainder,
      @NonNull ImageView ivSaleDetail, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyMoney) {
    this.rootView = rootView;
    this.btCurrencySubmit = btCurrencySubmit;
    this.currencyGridview = currencyGridview;
    this.currencyRemainder = currencyRemainder;
    this.ivSaleDetail = ivSaleDetail;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyMoney = tvCurrencyMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyttcurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyttcurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.ac_myttcurrency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyttcurrencyBinding bind(@NonNull View rootView) {
    // id holds the first view that was missing when the block is left early.
    int id;
    // The labeled block lets any failed lookup break out to the shared error path below, with id
    // still holding the id that failed. For example, a missing tv_currency leaves id =
    // R.id.tv_currency after the first four lookups succeed.
    missingId: {
      id = R.id.bt_currency_submit;
      Button btCurrencySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btCurrencySubmit == null) {
        break missingId;
      }

      id = R.id.currency_gridview;
      ScrollViewGridView currencyGridview = ViewBindings.findChildViewById(rootView, id);
      if (currencyGridview == null) {
        break missingId;
      }

      id = R.id.currency_remainder;
      TextView currencyRemainder = ViewBindings.findChildViewById(rootView, id);
      if (currencyRemainder == null) {
        break missingId;
      }

      id = R.id.iv_sale_detail;
      ImageView ivSaleDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleDetail == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_money;
      TextView tvCurrencyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyMoney == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new AcMyttcurrencyBinding((LinearLayout) rootView, btCurrencySubmit, currencyGridview,
          currencyRemainder, ivSaleDetail, tvCurrency, tvCurrencyMoney);
    }
    // The message names the missing view's id, not its type; a view of the wrong type throws
    // earlier and never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
