/*
 * Binds the activity_child_scenic layout, whose FrameLayout root holds about thirty views: custom
 * widgets, plain layouts, ImageViews, a RecyclerView and an ImageMapLayout. inflate builds the
 * tree and passes it to bind. bind looks up each child by ID in a fixed order, stops at the first
 * one that is missing, and throws a NullPointerException that names it. One field, topLayout, is
 * not looked up at all; it is the root view itself. A successful bind gives an object whose public
 * fields are all non-null and fixed for its lifetime.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevel.toolslib.widget.imagemap.ImageMapLayout;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.ChildBottomBarView;
import com.melrevik.mjtt_an_pro.wight.ChildMainCardView;
import com.melrevik.mjtt_an_pro.wight.ChildTipBarView;
import com.melrevik.mjtt_an_pro.wight.ChildTitleView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView2;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;

public final class ActivityChildScenicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetWorkView acNetwork;

  @NonNull
  public final ChildBottomBarView bottomBar;

  @NonNull
  public final GifView gifviewPlay;

  @NonNull
  public final ImageMapLayout imageMapLayout;

  @NonNull
  public final ImageView ivChangePlayStatus;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llRecycleData;

  @NonNull
  public final LinearLayout llShowList;

  @NonNull
  public final LinearLayout mapviewBottom;

  @NonNull
  public final ImageView mapviewPlayImg;

  @NonNull
  public final MarqueeTextView2 mapviewPlayName;

  @NonNull
  public final LinearLayout mapviewScenLocation;

  @NonNull
  public final FrameLayout mapviewTopImgrl;

  @NonNull
  public final NestedTouchScrollingLayout nestedScrollLayout;

  @NonNull
  public final LinearLayout numsearchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlMapLayout;

  @NonNull
  public final LinearLayout rlPlayBar;

  @NonNull
  public final ChildMainCardView scMain;

  @NonNull
  public final ChildTipBarView tipView;

  @NonNull
  public final ChildTitleView titleChild;

  /**
   * Unlike every other field, this one is never found by ID: bind assigns rootView to it directly,
   * so it is always the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ImageView tvMapLocation;

  @NonNull
  public final ImageView tvMapRouteLine;

  /**
   * viewHasMap, viewLine and viewNoMap are typed as plain View, so a caller needs a cast to reach
   * any subclass API.
   */
  @NonNull
  public final View viewHasMap;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNoMap;

  @NonNull
  public final ImageView viewShowMap;

  /**
   * Private, so only bind creates instances. Many parameters share a type (several LinearLayout,
   * FrameLayout and ImageView), so the argument order in bind must match this list exactly; a swap
   * would compile and silently put the wrong view in a field.
   */
  private ActivityChildScenicBinding(@NonNull FrameLayout rootView, @NonNull NetWorkView acNetwork,
      @NonNull ChildBottomBarView bottomBar, @NonNull GifView gifviewPlay,
      @NonNull ImageMapLayout imageMapLayout, @NonNull ImageView ivChangePlayStatus,
      @NonNull LinearLayout llMap, @NonNull LinearLayout llRecycleData,
      @NonNull LinearLayout llShowList, @NonNull LinearLayout mapviewBottom,
      @NonNull ImageView mapviewPlayImg, @NonNull MarqueeTextView2 mapviewPlayName,
      @NonNull LinearLayout mapviewScenLocation, @NonNull FrameLayout mapviewTopImgrl,
      @NonNull NestedTouchScrollingLayout nestedScrollLayout,
      @NonNull LinearLayout numsearchLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rlMapLayout, @NonNull LinearLayout rlPlayBar,
      @NonNull ChildMainCardView scMain, @NonNull ChildTipBarView tipView,
      @NonNull ChildTitleView titleChild, @NonNull FrameLayout topLayout,
      @NonNull ImageView tvMapLocation, @NonNull ImageView tvMapRouteLine,
      @NonNull View viewHasMap, @NonNull View viewLine, @NonNull View viewNoMap,
      @NonNull ImageView viewShowMap) {
    this.rootView = rootView;
    this.acNetwork = acNetwork;
    this.bottomBar = bottomBar;
    this.gifviewPlay = gifviewPlay;
    this.imageMapLayout = imageMapLayout;
    this.ivChangePlayStatus = ivChangePlayStatus;
    this.llMap = llMap;
    this.llRecycleData = llRecycleData;
    this.llShowList = llShowList;
    this.mapviewBottom = mapviewBottom;
    this.mapviewPlayImg = mapviewPlayImg;
    this.mapviewPlayName = mapviewPlayName;
    this.mapviewScenLocation = mapviewScenLocation;
    this.mapviewTopImgrl = mapviewTopImgrl;
    this.nestedScrollLayout = nestedScrollLayout;
    this.numsearchLayout = numsearchLayout;
    this.recyclerView = recyclerView;
    this.rlMapLayout = rlMapLayout;
    this.rlPlayBar = rlPlayBar;
    this.scMain = scMain;
    this.tipView = tipView;
    this.titleChild = titleChild;
    this.topLayout = topLayout;
    this.tvMapLocation = tvMapLocation;
    this.tvMapRouteLine = tvMapRouteLine;
    this.viewHasMap = viewHasMap;
    this.viewLine = viewLine;
    this.viewNoMap = viewNoMap;
    this.viewShowMap = viewShowMap;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildScenicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from its XML layout_* attributes
    // until the caller adds it to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the inflated root rather than parent;
    // when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_child_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildScenicBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it is still in scope after a break, where it
    // feeds the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both ll_map and
      // recyclerView are absent, the check on ll_map breaks first, recyclerView is never searched,
      // and the exception names ll_map.
      id = R.id.ac_network;
      NetWorkView acNetwork = ViewBindings.findChildViewById(rootView, id);
      if (acNetwork == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ChildBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.gifview_play;
      GifView gifviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (gifviewPlay == null) {
        break missingId;
      }

      id = R.id.image_map_layout;
      ImageMapLayout imageMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageMapLayout == null) {
        break missingId;
      }

      id = R.id.iv_change_play_status;
      ImageView ivChangePlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_recycle_data;
      LinearLayout llRecycleData = ViewBindings.findChildViewById(rootView, id);
      if (llRecycleData == null) {
        break missingId;
      }

      id = R.id.ll_show_list;
      LinearLayout llShowList = ViewBindings.findChildViewById(rootView, id);
      if (llShowList == null) {
        break missingId;
      }

      id = R.id.mapview_bottom;
      LinearLayout mapviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mapviewBottom == null) {
        break missingId;
      }

      id = R.id.mapview_play_img;
      ImageView mapviewPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (mapviewPlayImg == null) {
        break missingId;
      }

      id = R.id.mapview_play_name;
      MarqueeTextView2 mapviewPlayName = ViewBindings.findChildViewById(rootView, id);
      if (mapviewPlayName == null) {
        break missingId;
      }

      id = R.id.mapview_scen_location;
      LinearLayout mapviewScenLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapviewScenLocation == null) {
        break missingId;
      }

      id = R.id.mapview_top_imgrl;
      FrameLayout mapviewTopImgrl = ViewBindings.findChildViewById(rootView, id);
      if (mapviewTopImgrl == null) {
        break missingId;
      }

      id = R.id.nested_scroll_layout;
      NestedTouchScrollingLayout nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.numsearch_layout;
      LinearLayout numsearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (numsearchLayout == null) {
        break missingId;
      }

      // This resource ID is written in camelCase while the others use underscores; a change to the
      // layout must keep the exact name or R.id.recyclerView will no longer compile.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_map_layout;
      FrameLayout rlMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMapLayout == null) {
        break missingId;
      }

      id = R.id.rl_play_bar;
      LinearLayout rlPlayBar = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayBar == null) {
        break missingId;
      }

      id = R.id.sc_main;
      ChildMainCardView scMain = ViewBindings.findChildViewById(rootView, id);
      if (scMain == null) {
        break missingId;
      }

      id = R.id.tip_view;
      ChildTipBarView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_child;
      ChildTitleView titleChild = ViewBindings.findChildViewById(rootView, id);
      if (titleChild == null) {
        break missingId;
      }

      // The root view itself is the top layout.
      FrameLayout topLayout = (FrameLayout) rootView;

      // The remaining lookups resume after topLayout is taken from the root. findChildViewById
      // searches only descendants, so the root's own ID could never be found by this route.
      id = R.id.tv_map_location;
      ImageView tvMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocation == null) {
        break missingId;
      }

      id = R.id.tv_map_route_line;
      ImageView tvMapRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMapRouteLine == null) {
        break missingId;
      }

      id = R.id.view_has_map;
      View viewHasMap = ViewBindings.findChildViewById(rootView, id);
      if (viewHasMap == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_no_map;
      View viewNoMap = ViewBindings.findChildViewById(rootView, id);
      if (viewNoMap == null) {
        break missingId;
      }

      id = R.id.view_show_map;
      ImageView viewShowMap = ViewBindings.findChildViewById(rootView, id);
      if (viewShowMap == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and, through the earlier cast, as topLayout;
      // both casts expect a FrameLayout root and throw ClassCastException for any other type.
      return new ActivityChildScenicBinding((FrameLayout) rootView, acNetwork, bottomBar,
          gifviewPlay, imageMapLayout, ivChangePlayStatus, llMap, llRecycleData, llShowList,
          mapviewBottom, mapviewPlayImg, mapviewPlayName, mapviewScenLocation, mapviewTopImgrl,
          nestedScrollLayout, numsearchLayout, recyclerView, rlMapLayout, rlPlayBar, scMain,
          tipView, titleChild, topLayout, tvMapLocation, tvMapRouteLine, viewHasMap, viewLine,
          viewNoMap, viewShowMap);
    }
    // getResourceName converts the int ID held in id into its full package:type/entry name, so the
    // message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
