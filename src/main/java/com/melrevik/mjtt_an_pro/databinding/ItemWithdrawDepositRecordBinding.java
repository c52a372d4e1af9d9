/*
 * Binds the item_withdraw_deposit_record layout to typed fields: one image view, four text views
 * and the root relative layout, which is exposed twice. The inflate overloads create the layout
 * and pass its root to bind. bind resolves the children by id, stops at the first missing one, and
 * throws an exception naming it. If every lookup succeeds, it returns a binding whose rlDetail
 * field and getRoot both refer to the root.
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

public final class ItemWithdrawDepositRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInto;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  private ItemWithdrawDepositRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInto, @NonNull RelativeLayout rlDetail, @NonNull TextView tvMoney,
      @NonNull TextView tvState, @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivInto = ivInto;
    this.rlDetail = rlDetail;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the new root instead of the parent. The root is
    // added to the parent only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_deposit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawDepositRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_into;
      ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInto == null) {
        break missingId;
      }

      // rlDetail is the root view itself, so it is taken by cast instead of by lookup;
      // findChildViewById searches only below the root and would not find it. If the root is not a
      // RelativeLayout, this cast throws ClassCastException after iv_into has already been found.
      RelativeLayout rlDetail = (RelativeLayout) rootView;

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rlDetail and the cast root are the same object, so rlDetail and getRoot return one view.
      return new ItemWithdrawDepositRecordBinding((RelativeLayout) rootView, ivInto, rlDetail,
          tvMoney, tvState, tvTemp, tvTime);
    }
    // id holds whichever of iv_into, tv_money, tv_state, tv_temp or tv_time was tried last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
