/*
 * Binds the activity_city_bag_search layout to typed, final fields so callers reach its child
 * views without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id and stops at the first absent one, or hands every view to the
 * private constructor. One instance therefore reflects exactly one inflated tree.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

public final class ActivityCityBagSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree; rootLayout below holds the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout continentLayout;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final DeletableEditText etSearch;

  @NonNull
  public final FlowTagLayout flTags;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final NestedScrollView initView;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Filled by casting the root rather than by an id lookup, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ListView searchPopListview;

  @NonNull
  public final LinearLayout searchPopNoresult;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivityCityBagSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continentLayout, @NonNull LinearLayout countryLayout,
      @NonNull DeletableEditText etSearch, @NonNull FlowTagLayout flTags,
      @NonNull LinearLayout historyLayout, @NonNull NestedScrollView initView,
      @NonNull RelativeLayout rl1, @NonNull LinearLayout rootLayout,
      @NonNull ListView searchPopListview, @NonNull LinearLayout searchPopNoresult,
      @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.continentLayout = continentLayout;
    this.countryLayout = countryLayout;
    this.etSearch = etSearch;
    this.flTags = flTags;
    this.historyLayout = historyLayout;
    this.initView = initView;
    this.rl1 = rl1;
    this.rootLayout = rootLayout;
    this.searchPopListview = searchPopListview;
    this.searchPopNoresult = searchPopNoresult;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params here and the
    // addView below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_bag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBagSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    // Lookups run in alphabetical order of id, so only the first absent view in that order is
    // reported: with et_search and fl_tags both gone, id still holds R.id.et_search when the block
    // is left.
    missingId: {
      id = R.id.continent_layout;
      LinearLayout continentLayout = ViewBindings.findChildViewById(rootView, id);
      if (continentLayout == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      DeletableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlowTagLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.init_view;
      NestedScrollView initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // The root needs no null check, but a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search_pop_listview;
      ListView searchPopListview = ViewBindings.findChildViewById(rootView, id);
      if (searchPopListview == null) {
        break missingId;
      }

      id = R.id.search_pop_noresult;
      LinearLayout searchPopNoresult = ViewBindings.findChildViewById(rootView, id);
      if (searchPopNoresult == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      return new ActivityCityBagSearchBinding((LinearLayout) rootView, continentLayout,
          countryLayout, etSearch, flTags, historyLayout, initView, rl1, rootLayout,
          searchPopListview, searchPopNoresult, tvCancelSearch);
    }
    // Reached only through a break, so id is the failed lookup, which getResourceName renders as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
