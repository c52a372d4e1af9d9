/*
 * Binds the activity_city_bag_list layout: a LinearLayout root that holds a LinearLayout found as
 * empty and a ListView found as recyclerView_list_sc. inflate creates the tree and bind looks up
 * both children by ID. If either is missing, bind throws a NullPointerException that names it, so
 * both fields are non-null whenever an instance exists.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityCityBagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is a LinearLayout found by the ID empty; the code does nothing to link
   * it to the ListView.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ListView recyclerViewListSc;

  private ActivityCityBagListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull ListView recyclerViewListSc) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerViewListSc = recyclerViewListSc;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root; attaching happens
    // after, through parent.addView.
    View root = inflater.inflate(R.layout.activity_city_bag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty is checked first, so if both views are missing, the exception names empty.
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerView_list_sc;
      ListView recyclerViewListSc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListSc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element would throw ClassCastException.
      return new ActivityCityBagListBinding((LinearLayout) rootView, empty, recyclerViewListSc);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
