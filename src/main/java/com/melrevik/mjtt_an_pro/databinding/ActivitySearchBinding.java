/*
 * Collects the activity_search layout into one object that exposes 38 child views as public final
 * fields plus the FrameLayout root. inflate creates the view tree and passes it to bind. bind
 * looks up each child id in turn, continues only while every lookup returns a view, and then
 * builds the object through the private constructor. When any id is absent, the labelled block is
 * left early and bind throws a NullPointerException naming that id, so a partly filled binding is
 * never returned. bind can also be called directly on a tree that is already inflated, as long as
 * its root is a FrameLayout.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;
import com.melrevik.mjtt_an_pro.wight.flowtag.FlowTagLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the view it receives to FrameLayout, so a
   * layout with another root type fails with ClassCastException, and only after all child lookups
   * have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final DeletableEditText etSearch;

  /**
   * This is one of two FlowTagLayout fields. flTags and hotCountryFlowTagLayout share a type, so
   * only the id decides which view each field holds.
   */
  @NonNull
  public final FlowTagLayout flTags;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * A RecyclerView, unlike the similarly named hotCountryFlowTagLayout below, which is a
   * FlowTagLayout.
   */
  @NonNull
  public final RecyclerView hotCountryFlow;

  @NonNull
  public final FlowTagLayout hotCountryFlowTagLayout;

  @NonNull
  public final LinearLayout hotListLayout;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivNoticeInfo;

  @NonNull
  public final LinearLayout llCity1;

  @NonNull
  public final LinearLayout llCity2;

  @NonNull
  public final LinearLayout llCity3;

  @NonNull
  public final LinearLayout llCity4;

  @NonNull
  public final LinearLayout llCitys;

  @NonNull
  public final LinearLayout llResult;

  /**
   * Declared as a RelativeLayout despite its ll prefix. The field type, not the name, fixes what
   * the layout must declare for ll_search.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout nearLayout;

  @NonNull
  public final LinearLayout recommendListLayout;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * A LinearLayout despite the rl prefix. As with llSearch, the type written here is the one a
   * lookup must match.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rlInputDetail;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final TextView searchPopAdd;

  @NonNull
  public final ListView searchPopListview;

  @NonNull
  public final LinearLayout searchPopNoresult;

  @NonNull
  public final LinearLayout searchPopNoresult2;

  /**
   * Comes from the androidx swiperefreshlayout library, so that dependency must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvNoCity;

  @NonNull
  public final TextView tvTt11;

  /**
   * Parameters are taken and assigned in the same order as the fields. Many neighbours share a
   * type, such as llCity1 through llCity4 or tvName1 through tvName4, so swapping two arguments in
   * bind would still compile but would put views in the wrong fields.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView clearHistory, @NonNull DeletableEditText etSearch,
      @NonNull FlowTagLayout flTags, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView hotCountryFlow, @NonNull FlowTagLayout hotCountryFlowTagLayout,
      @NonNull LinearLayout hotListLayout, @NonNull ImageView ivImg1, @NonNull ImageView ivImg2,
      @NonNull ImageView ivImg3, @NonNull ImageView ivImg4, @NonNull ImageView ivNoticeInfo,
      @NonNull LinearLayout llCity1, @NonNull LinearLayout llCity2, @NonNull LinearLayout llCity3,
      @NonNull LinearLayout llCity4, @NonNull LinearLayout llCitys, @NonNull LinearLayout llResult,
      @NonNull RelativeLayout llSearch, @NonNull LinearLayout nearLayout,
      @NonNull LinearLayout recommendListLayout, @NonNull RecyclerView recyclerViewHistory,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rlInputDetail,
      @NonNull RelativeLayout rlSearchResult, @NonNull TextView searchPopAdd,
      @NonNull ListView searchPopListview, @NonNull LinearLayout searchPopNoresult,
      @NonNull LinearLayout searchPopNoresult2, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvCancelSearch, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvNoCity,
      @NonNull TextView tvTt11) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearHistory = clearHistory;
    this.etSearch = etSearch;
    this.flTags = flTags;
    this.historyLayout = historyLayout;
    this.hotCountryFlow = hotCountryFlow;
    this.hotCountryFlowTagLayout = hotCountryFlowTagLayout;
    this.hotListLayout = hotListLayout;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivNoticeInfo = ivNoticeInfo;
    this.llCity1 = llCity1;
    this.llCity2 = llCity2;
    this.llCity3 = llCity3;
    this.llCity4 = llCity4;
    this.llCitys = llCitys;
    this.llResult = llResult;
    this.llSearch = llSearch;
    this.nearLayout = nearLayout;
    this.recommendListLayout = recommendListLayout;
    this.recyclerViewHistory = recyclerViewHistory;
    this.rl1 = rl1;
    this.rlInputDetail = rlInputDetail;
    this.rlSearchResult = rlSearchResult;
    this.searchPopAdd = searchPopAdd;
    this.searchPopListview = searchPopListview;
    this.searchPopNoresult = searchPopNoresult;
    this.searchPopNoresult2 = searchPopNoresult2;
    this.swipeLayout = swipeLayout;
    this.tvCancelSearch = tvCancelSearch;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvNoCity = tvNoCity;
    this.tvTt11 = tvTt11;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container. Use the three-argument form when the root's layout attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout's own FrameLayout root
    // rather than the parent; the root is then added by hand. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the id names, which is also the field order. If
    // both iv_img_3 and tv_name_1 are missing, the check on iv_img_3 breaks out first, the message
    // names only iv_img_3, and the later ids are never looked up.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at this assignment rather than the NullPointerException used for a
      // missing id. The same holds for every lookup below.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The layout must declare this id with the DeletableEditText class or a subclass of it, or
      // the assignment fails.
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

      id = R.id.hot_country_flow;
      RecyclerView hotCountryFlow = ViewBindings.findChildViewById(rootView, id);
      if (hotCountryFlow == null) {
        break missingId;
      }

      id = R.id.hot_country_flow_tag_layout;
      // This id shares its prefix with hot_country_flow, looked up just before it, but the two are
      // separate ids and each must exist in the layout.
      FlowTagLayout hotCountryFlowTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotCountryFlowTagLayout == null) {
        break missingId;
      }

      id = R.id.hot_list_layout;
      LinearLayout hotListLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotListLayout == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img_4;
      ImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_notice_info;
      ImageView ivNoticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeInfo == null) {
        break missingId;
      }

      id = R.id.ll_city_1;
      LinearLayout llCity1 = ViewBindings.findChildViewById(rootView, id);
      if (llCity1 == null) {
        break missingId;
      }

      id = R.id.ll_city_2;
      LinearLayout llCity2 = ViewBindings.findChildViewById(rootView, id);
      if (llCity2 == null) {
        break missingId;
      }

      id = R.id.ll_city_3;
      LinearLayout llCity3 = ViewBindings.findChildViewById(rootView, id);
      if (llCity3 == null) {
        break missingId;
      }

      id = R.id.ll_city_4;
      LinearLayout llCity4 = ViewBindings.findChildViewById(rootView, id);
      if (llCity4 == null) {
        break missingId;
      }

      id = R.id.ll_citys;
      LinearLayout llCitys = ViewBindings.findChildViewById(rootView, id);
      if (llCitys == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.near_layout;
      LinearLayout nearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearLayout == null) {
        break missingId;
      }

      id = R.id.recommend_list_layout;
      LinearLayout recommendListLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendListLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_history;
      // The id recyclerView_history mixes case, so the name in an error message reads exactly that
      // way. Alphabetical order places it after recommend_list_layout.
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.rl_1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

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

      id = R.id.search_pop_noresult;
      LinearLayout searchPopNoresult = ViewBindings.findChildViewById(rootView, id);
      if (searchPopNoresult == null) {
        break missingId;
      }

      id = R.id.search_pop_noresult2;
      // search_pop_noresult2 is checked after search_pop_noresult, so when both are missing the
      // error names only the first.
      LinearLayout searchPopNoresult2 = ViewBindings.findChildViewById(rootView, id);
      if (searchPopNoresult2 == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name_4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_no_city;
      TextView tvNoCity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCity == null) {
        break missingId;
      }

      id = R.id.tv_tt11;
      TextView tvTt11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTt11 == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed. The cast of rootView to FrameLayout is the last
      // check, and if it fails it throws ClassCastException instead of the missing-id message.
      return new ActivitySearchBinding((FrameLayout) rootView, backIv, clearHistory, etSearch,
          flTags, historyLayout, hotCountryFlow, hotCountryFlowTagLayout, hotListLayout, ivImg1,
          ivImg2, ivImg3, ivImg4, ivNoticeInfo, llCity1, llCity2, llCity3, llCity4, llCitys,
          llResult, llSearch, nearLayout, recommendListLayout, recyclerViewHistory, rl1,
          rlInputDetail, rlSearchResult, searchPopAdd, searchPopListview, searchPopNoresult,
          searchPopNoresult2, swipeLayout, tvCancelSearch, tvName1, tvName2, tvName3, tvName4,
          tvNoCity, tvTt11);
    }
    // Runs only after a break, when id still holds the value of the failed lookup. getResourceName
    // converts that int into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name after the fixed prefix, giving for example "Missing required view
    // with ID: package:id/back_iv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
