/*
 * Wraps the item_purchasehistory layout: four text views under a RelativeLayout root. inflate
 * builds the tree and passes its root to bind. bind fetches the views by id in a fixed order and
 * throws, naming the id, as soon as one is missing. Only a complete set reaches the constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemPurchasehistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemHistoryDate;

  @NonNull
  public final TextView itemHistoryNumber;

  @NonNull
  public final TextView itemHistoryTitle;

  @NonNull
  public final TextView tvCost;

  private ItemPurchasehistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemHistoryDate, @NonNull TextView itemHistoryNumber,
      @NonNull TextView itemHistoryTitle, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.itemHistoryDate = itemHistoryDate;
    this.itemHistoryNumber = itemHistoryNumber;
    this.itemHistoryTitle = itemHistoryTitle;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes layout params. The add below attaches
    // the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchasehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasehistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_history_date;
      TextView itemHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryDate == null) {
        break missingId;
      }

      id = R.id.item_history_number;
      TextView itemHistoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryNumber == null) {
        break missingId;
      }

      id = R.id.item_history_title;
      TextView itemHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor therefore means all four ids resolved to
      // text views.
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of another type throws ClassCastException
      // only when every child is present.
      return new ItemPurchasehistoryBinding((RelativeLayout) rootView, itemHistoryDate,
          itemHistoryNumber, itemHistoryTitle, tvCost);
    }
    // For example, if item_history_number is absent, the message names it and neither
    // item_history_title nor tv_cost is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
