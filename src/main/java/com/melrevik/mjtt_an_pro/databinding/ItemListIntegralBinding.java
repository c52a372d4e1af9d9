/*
 * Binds the item_list_integral layout: a FrameLayout root, exposed as rootLayout as well as
 * through getRoot, with three child TextViews found by ID. Both inflate overloads return bind's
 * result. bind checks item_history_date, item_history_number and item_history_title in that order
 * and throws for the first one absent, so no binding exists with a null field.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemListIntegralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemHistoryDate;

  @NonNull
  public final TextView itemHistoryNumber;

  @NonNull
  public final TextView itemHistoryTitle;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * rootView and rootLayout receive the same FrameLayout from bind.
   */
  private ItemListIntegralBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemHistoryDate, @NonNull TextView itemHistoryNumber,
      @NonNull TextView itemHistoryTitle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.itemHistoryDate = itemHistoryDate;
    this.itemHistoryNumber = itemHistoryNumber;
    this.itemHistoryTitle = itemHistoryTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the returned root is the item, and addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_list_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIntegralBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the failing view. If
    // item_history_number is absent, item_history_title is never searched.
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

      // Taken by cast after all three lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException only at this point.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemListIntegralBinding((FrameLayout) rootView, itemHistoryDate,
          itemHistoryNumber, itemHistoryTitle, rootLayout);
    }
    // Uses the resource name rather than the numeric ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
