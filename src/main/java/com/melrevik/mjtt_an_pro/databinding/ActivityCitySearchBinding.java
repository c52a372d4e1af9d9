/*
 * Holds typed references to every named child of the activity_city_search layout, including four
 * parallel groups that each pair a layout and a TextView with an EasyRecyclerView. The inflate
 * overloads create the tree and delegate to bind. bind resolves all ids in sequence and either
 * throws on the first missing one or builds the binding through the private constructor. The root
 * is a LinearLayout and is exposed twice, as getRoot and as llSearch, because bind takes llSearch
 * from the root itself.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

public final class ActivityCitySearchBinding implements ViewBinding {
  /**
   * Root of this binding; llSearch refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView cySearch;

  @NonNull
  public final DeletableEditText etSearch;

  @NonNull
  public final FlowTagLayout flTags;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * hotBo, hotChild, hotRoute and hotSc each come as a layout, a name TextView and an
   * EasyRecyclerView, and bind requires all twelve views, so removing any one from the layout
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout hotBoLayout;

  @NonNull
  public final TextView hotBoName;

  @NonNull
  public final EasyRecyclerView hotBoRecycle;

  @NonNull
  public final LinearLayout hotChildLayout;

  @NonNull
  public final TextView hotChildName;

  @NonNull
  public final EasyRecyclerView hotChildRecycle;

  @NonNull
  public final LinearLayout hotRouteLayout;

  @NonNull
  public final TextView hotRouteName;

  @NonNull
  public final EasyRecyclerView hotRouteRecycle;

  @NonNull
  public final LinearLayout hotScLayout;

  @NonNull
  public final TextView hotScName;

  @NonNull
  public final EasyRecyclerView hotScRecycle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNumCw;

  /**
   * Set by bind to the root view itself, not found by id, so no layout change can make it missing
   * while the root stays a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlInputDetail;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final TextView searchPopAdd;

  @NonNull
  public final ListView searchPopListview;

  @NonNull
  public final LinearLayout searchPopNoresult2;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvNumCw;

  @NonNull
  public final TextView tvNumSc;

  @NonNull
  public final TextView tvNumTj;

  @NonNull
  public final TextView tvTt11;

  /**
   * Takes 31 arguments in the same order as the fields; many neighbours share a type, such as
   * tvNumCw, tvNumSc and tvNumTj, so swapping two of them still compiles but binds each field to
   * the wrong view.
   */
  private ActivityCitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView cySearch, @NonNull DeletableEditText etSearch,
      @NonNull FlowTagLayout flTags, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout hotBoLayout, @NonNull TextView hotBoName,
      @NonNull EasyRecyclerView hotBoRecycle, @NonNull LinearLayout hotChildLayout,
      @NonNull TextView hotChildName, @NonNull EasyRecyclerView hotChildRecycle,
      @NonNull LinearLayout hotRouteLayout, @NonNull TextView hotRouteName,
      @NonNull EasyRecyclerView hotRouteRecycle, @NonNull LinearLayout hotScLayout,
      @NonNull TextView hotScName, @NonNull EasyRecyclerView hotScRecycle, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNumCw, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlInputDetail, @NonNull RelativeLayout rlSearchResult,
      @NonNull TextView searchPopAdd, @NonNull ListView searchPopListview,
      @NonNull LinearLayout searchPopNoresult2, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvCityName, @NonNull TextView tvNumCw, @NonNull TextView tvNumSc,
      @NonNull TextView tvNumTj, @NonNull TextView tvTt11) {
    this.rootView = rootView;
    this.cySearch = cySearch;
    this.etSearch = etSearch;
    this.flTags = flTags;
    this.historyLayout = historyLayout;
    this.hotBoLayout = hotBoLayout;
    this.hotBoName = hotBoName;
    this.hotBoRecycle = hotBoRecycle;
    this.hotChildLayout = hotChildLayout;
    this.hotChildName = hotChildName;
    this.hotChildRecycle = hotChildRecycle;
    this.hotRouteLayout = hotRouteLayout;
    this.hotRouteName = hotRouteName;
    this.hotRouteRecycle = hotRouteRecycle;
    this.hotScLayout = hotScLayout;
    this.hotScName = hotScName;
    this.hotScRecycle = hotScRecycle;
    this.ivBack = ivBack;
    this.llNumCw = llNumCw;
    this.llSearch = llSearch;
    this.rlInputDetail = rlInputDetail;
    this.rlSearchResult = rlSearchResult;
    this.searchPopAdd = searchPopAdd;
    this.searchPopListview = searchPopListview;
    this.searchPopNoresult2 = searchPopNoresult2;
    this.tvCancelSearch = tvCancelSearch;
    this.tvCityName = tvCityName;
    this.tvNumCw = tvNumCw;
    this.tvNumSc = tvNumSc;
    this.tvNumTj = tvNumTj;
    this.tvTt11 = tvTt11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout so callers can use linear-layout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, letting the parent only shape layout
    // params; attaching happens in the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    // Ids are checked alphabetically, from cy_search through tv_tt11, and only the first gap is
    // reported; if hot_bo_name and tv_city_name were both absent, the error would name
    // hot_bo_name, since id is never reassigned after the break.
    missingId: {
      id = R.id.cy_search;
      NestedScrollView cySearch = ViewBindings.findChildViewById(rootView, id);
      if (cySearch == null) {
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

      id = R.id.hot_bo_layout;
      LinearLayout hotBoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotBoLayout == null) {
        break missingId;
      }

      id = R.id.hot_bo_name;
      TextView hotBoName = ViewBindings.findChildViewById(rootView, id);
      if (hotBoName == null) {
        break missingId;
      }

      id = R.id.hot_bo_recycle;
      // The lookup result is generic, so a view with this id but of another class fails here with
      // ClassCastException, not with the missing-view error.
      EasyRecyclerView hotBoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hotBoRecycle == null) {
        break missingId;
      }

      id = R.id.hot_child_layout;
      LinearLayout hotChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotChildLayout == null) {
        break missingId;
      }

      id = R.id.hot_child_name;
      TextView hotChildName = ViewBindings.findChildViewById(rootView, id);
      if (hotChildName == null) {
        break missingId;
      }

      id = R.id.hot_child_recycle;
      EasyRecyclerView hotChildRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hotChildRecycle == null) {
        break missingId;
      }

      id = R.id.hot_route_layout;
      LinearLayout hotRouteLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRouteLayout == null) {
        break missingId;
      }

      id = R.id.hot_route_name;
      TextView hotRouteName = ViewBindings.findChildViewById(rootView, id);
      if (hotRouteName == null) {
        break missingId;
      }

      id = R.id.hot_route_recycle;
      EasyRecyclerView hotRouteRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hotRouteRecycle == null) {
        break missingId;
      }

      id = R.id.hot_sc_layout;
      LinearLayout hotScLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotScLayout == null) {
        break missingId;
      }

      id = R.id.hot_sc_name;
      TextView hotScName = ViewBindings.findChildViewById(rootView, id);
      if (hotScName == null) {
        break missingId;
      }

      id = R.id.hot_sc_recycle;
      EasyRecyclerView hotScRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hotScRecycle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_num_cw;
      LinearLayout llNumCw = ViewBindings.findChildViewById(rootView, id);
      if (llNumCw == null) {
        break missingId;
      }

      // Placed between ll_num_cw and rl_input_detail to keep the alphabetical order, but it
      // performs no lookup, so it can never trigger the break; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.rl_input_detail;
      RelativeLayout rlInputDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlInputDetail == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.search_pop_add;
      TextView searchPopAdd = ViewBindings.findChildViewById(rootView, id);
      if (searchPopAdd == null) {
        break missingId;
      }

      id = R.id.search_pop_listview;
      ListView searchPopListview = ViewBindings.findChildViewById(rootView, id);
      if (searchPopListview == null) {
        break missingId;
      }

      id = R.id.search_pop_noresult2;
      LinearLayout searchPopNoresult2 = ViewBindings.findChildViewById(rootView, id);
      if (searchPopNoresult2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_num_cw;
      TextView tvNumCw = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCw == null) {
        break missingId;
      }

      id = R.id.tv_num_sc;
      TextView tvNumSc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumSc == null) {
        break missingId;
      }

      id = R.id.tv_num_tj;
      TextView tvNumTj = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTj == null) {
        break missingId;
      }

      id = R.id.tv_tt11;
      TextView tvTt11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTt11 == null) {
        break missingId;
      }

      // Casts the root again for the rootView field; this and llSearch end up as the same
      // reference, and the argument order must track the constructor's parameter order exactly.
      return new ActivityCitySearchBinding((LinearLayout) rootView, cySearch, etSearch, flTags,
          historyLayout, hotBoLayout, hotBoName, hotBoRecycle, hotChildLayout, hotChildName,
          hotChildRecycle, hotRouteLayout, hotRouteName, hotRouteRecycle, hotScLayout, hotScName,
          hotScRecycle, ivBack, llNumCw, llSearch, rlInputDetail, rlSearchResult, searchPopAdd,
          searchPopListview, searchPopNoresult2, tvCancelSearch, tvCityName, tvNumCw, tvNumSc,
          tvNumTj, tvTt11);
    }
    // Only reachable after a break, so id is the failed lookup, converted to its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
