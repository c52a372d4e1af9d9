/*
 * Wraps the item_payment layout so callers reach its views through fields instead of searching the
 * tree. Either inflate method builds the view tree and passes its root to bind. bind finds each
 * required child by id and gives them, with the root, to the private constructor. If any required
 * id is absent, bind throws and no instance is made.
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

public final class ItemPaymentBinding implements ViewBinding {
  /**
   * This is the same object as rootItem whenever the instance comes from bind, because both are
   * cast from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llRi;

  @NonNull
  public final RelativeLayout rootItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private ItemPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView3,
      @NonNull LinearLayout llRi, @NonNull RelativeLayout rootItem, @NonNull TextView tvDate,
      @NonNull TextView tvDateInfo, @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.llRi = llRi;
    this.rootItem = rootItem;
    this.tvDate = tvDate;
    this.tvDateInfo = tvDateInfo;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_ri;
      LinearLayout llRi = ViewBindings.findChildViewById(rootView, id);
      if (llRi == null) {
        break missingId;
      }

      // rootItem is the root itself, so no lookup or null check is done for it. A root that is not
      // a RelativeLayout fails here with ClassCastException, not through the missing-id path.
      RelativeLayout rootItem = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPaymentBinding((RelativeLayout) rootView, imageView3, llRi, rootItem, tvDate,
          tvDateInfo, tvMoney, tvTitle);
    }
    // This is reached only through a break, so id holds the lookup that came back null. For
    // example, if tv_date is absent, the message names tv_date and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
