/*
 * Gives typed access to the views of the price information dialog layout, including the confirm,
 * price and balance texts. Creation always goes through bind: the inflate overloads inflate the
 * layout and then call it, and bind checks nine ids in a fixed order before calling the private
 * constructor. A layout missing any of these ids fails at bind time with a NullPointerException
 * naming the first absent id, instead of failing later when a field is used. Unlike the root,
 * llInfo is a LinearLayout here, so the layout must declare it as one or the assignment in bind
 * throws ClassCastException.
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

public final class DialogUnlockCartoonOrCityRoutePriceInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a RelativeLayout, the type bind casts the given view
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvUseBalance;

  @NonNull
  public final TextView tvUseBalanceNotice;

  /**
   * Private; bind is the only caller and passes the views in the same order it looked them up.
   */
  private DialogUnlockCartoonOrCityRoutePriceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull LinearLayout llInfo,
      @NonNull TextView tvConfirmPay, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTitleInfo, @NonNull TextView tvUseBalance,
      @NonNull TextView tvUseBalanceNotice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
    this.tvConfirmPay = tvConfirmPay;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTitleInfo = tvTitleInfo;
    this.tvUseBalance = tvUseBalance;
    this.tvUseBalanceNotice = tvUseBalanceNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockCartoonOrCityRoutePriceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so parent is never dereferenced on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockCartoonOrCityRoutePriceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent rather than this
    // layout's root; parent is passed only so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_unlock_cartoon_or_city_route_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockCartoonOrCityRoutePriceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each assigns id first so a break leaves it naming the failed
    // view; later ids are never searched once one is missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      // If the view with this id is not a LinearLayout, this assignment throws ClassCastException
      // instead of yielding null.
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_use_balance;
      TextView tvUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalance == null) {
        break missingId;
      }

      id = R.id.tv_use_balance_notice;
      TextView tvUseBalanceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBalanceNotice == null) {
        break missingId;
      }

      // All nine views were found; the cast root becomes the object returned by getRoot.
      return new DialogUnlockCartoonOrCityRoutePriceInfoBinding((RelativeLayout) rootView, ivClose,
          ivTopImg, llInfo, tvConfirmPay, tvName, tvPrice, tvTitleInfo, tvUseBalance,
          tvUseBalanceNotice);
    }
    // Example: with tv_confirm_pay absent, the first three lookups pass, the fourth breaks, and
    // this line resolves R.id.tv_confirm_pay to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
