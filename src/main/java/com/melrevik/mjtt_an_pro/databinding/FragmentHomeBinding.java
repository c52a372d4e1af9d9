/*
 * Wraps a layout tree whose root is a FrameLayout and exposes 44 of the views under it as final
 * public fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both routes end in bind, which looks up every view by id in a fixed
 * order. bind builds the object only after every lookup succeeds, so a binding never holds a null
 * view. The first failed lookup stops with a NullPointerException that names the missing resource,
 * and a root of another type fails at the FrameLayout cast.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.MyGridView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is private, so the public fields expose only the
   * views found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor. Only bind calls that
   * constructor, and only after every lookup has returned non-null, so callers can read these
   * fields without null checks for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Banner banner;

  /**
   * Typed as MyGridView, so the layout must declare this id with that class or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final MyGridView dazhou;

  @NonNull
  public final FrameLayout flActive;

  @NonNull
  public final LinearLayout goSearch;

  @NonNull
  public final TextView hList;

  @NonNull
  public final LinearLayout homeScLayout;

  /**
   * Holds a TextView despite its prefix, matching the type that bind looks up for R.id.iv_active.
   */
  @NonNull
  public final TextView ivActive;

  @NonNull
  public final ImageView ivGoTop;

  @NonNull
  public final ImageView ivQaTop;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSceneImg1;

  @NonNull
  public final ImageView ivSceneImg2;

  @NonNull
  public final ImageView ivSceneImg3;

  @NonNull
  public final ImageView ivWantFree;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llCurrentCity;

  @NonNull
  public final LinearLayout llCurrentScenes;

  @NonNull
  public final FrameLayout llQaTop;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout nearLayout;

  @NonNull
  public final TextView qaTitle;

  /**
   * Five RecyclerViews. The binding only finds them; setting adapters and layout managers is left
   * to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewHotCity;

  @NonNull
  public final RecyclerView recyclerViewHotScene;

  @NonNull
  public final RecyclerView recyclerviewHomeQa;

  @NonNull
  public final RecyclerView recyclerviewShowHome;

  @NonNull
  public final FrameLayout rlCurrentCity;

  @NonNull
  public final FrameLayout rlScene1;

  @NonNull
  public final FrameLayout rlScene2;

  @NonNull
  public final FrameLayout rlScene3;

  @NonNull
  public final FrameLayout rlSearch;

  /**
   * Only a reference, like every other field here. Refresh listeners and refresh state are set
   * outside this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tuijianLayout;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSceneName1;

  @NonNull
  public final TextView tvSceneName2;

  @NonNull
  public final TextView tvSceneName3;

  @NonNull
  public final TextView tvSceneSize;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWant;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so bind is the only way to get an instance. Parameters arrive in the same order as
   * the field declarations and the lookups in bind.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull Banner banner, @NonNull MyGridView dazhou, @NonNull FrameLayout flActive,
      @NonNull LinearLayout goSearch, @NonNull TextView hList, @NonNull LinearLayout homeScLayout,
      @NonNull TextView ivActive, @NonNull ImageView ivGoTop, @NonNull ImageView ivQaTop,
      @NonNull ImageView ivScan, @NonNull ImageView ivSceneImg1, @NonNull ImageView ivSceneImg2,
      @NonNull ImageView ivSceneImg3, @NonNull ImageView ivWantFree, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llCurrentCity, @NonNull LinearLayout llCurrentScenes,
      @NonNull FrameLayout llQaTop, @NonNull LinearLayout llWeather, @NonNull LinearLayout nearLayout,
      @NonNull TextView qaTitle, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView recyclerViewHotCity, @NonNull RecyclerView recyclerViewHotScene,
      @NonNull RecyclerView recyclerviewHomeQa, @NonNull RecyclerView recyclerviewShowHome,
      @NonNull FrameLayout rlCurrentCity, @NonNull FrameLayout rlScene1,
      @NonNull FrameLayout rlScene2, @NonNull FrameLayout rlScene3, @NonNull FrameLayout rlSearch,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tuijianLayout, @NonNull TextView tvCurrentCity, @NonNull TextView tvLocation,
      @NonNull TextView tvSceneName1, @NonNull TextView tvSceneName2, @NonNull TextView tvSceneName3,
      @NonNull TextView tvSceneSize, @NonNull TextView tvSearch, @NonNull TextView tvWant,
      @NonNull TextView tvWeather) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // checked each value first.
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.banner = banner;
    this.dazhou = dazhou;
    this.flActive = flActive;
    this.goSearch = goSearch;
    this.hList = hList;
    this.homeScLayout = homeScLayout;
    this.ivActive = ivActive;
    this.ivGoTop = ivGoTop;
    this.ivQaTop = ivQaTop;
    this.ivScan = ivScan;
    this.ivSceneImg1 = ivSceneImg1;
    this.ivSceneImg2 = ivSceneImg2;
    this.ivSceneImg3 = ivSceneImg3;
    this.ivWantFree = ivWantFree;
    this.ivWeather = ivWeather;
    this.llCurrentCity = llCurrentCity;
    this.llCurrentScenes = llCurrentScenes;
    this.llQaTop = llQaTop;
    this.llWeather = llWeather;
    this.nearLayout = nearLayout;
    this.qaTitle = qaTitle;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewHotCity = recyclerViewHotCity;
    this.recyclerViewHotScene = recyclerViewHotScene;
    this.recyclerviewHomeQa = recyclerviewHomeQa;
    this.recyclerviewShowHome = recyclerviewShowHome;
    this.rlCurrentCity = rlCurrentCity;
    this.rlScene1 = rlScene1;
    this.rlScene2 = rlScene2;
    this.rlScene3 = rlScene3;
    this.rlSearch = rlSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tuijianLayout = tuijianLayout;
    this.tvCurrentCity = tvCurrentCity;
    this.tvLocation = tvLocation;
    this.tvSceneName1 = tvSceneName1;
    this.tvSceneName2 = tvSceneName2;
    this.tvSceneName3 = tvSceneName3;
    this.tvSceneSize = tvSceneSize;
    this.tvSearch = tvSearch;
    this.tvWant = tvWant;
    this.tvWeather = tvWeather;
  }

  /**
   * Returns the FrameLayout that bind received. The cast in bind is what lets this narrow the
   * ViewBinding return type from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the root is left detached. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from R.layout.fragment_home and binds it. When attachToParent is true,
   * parent must be non-null, because it receives the new root through addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned view is the layout's own root rather than
    // the parent, and that root is what bind must receive. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand after inflation keeps that return value while still honouring
    // attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so if a view is missing, the exception is thrown
    // with the root still added to parent.
    return bind(root);
  }

  /**
   * Binds a view tree that already exists, for example one inflated elsewhere. rootView must be
   * the FrameLayout root of this layout and must contain all 44 ids below it.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A labeled block stands in for 44 nested ifs. Each failed lookup breaks out to the exception
    // code after the block, and the return at the end of the block is reached only when every
    // lookup has succeeded.
    missingId: {
      // Lookups run in field order, so only the first missing id is reported. For example, if
      // R.id.banner is absent, id still holds that value when the break fires and the remaining 42
      // lookups are skipped. The message then names banner even if later ids are missing too.
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dazhou;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not a MyGridView fails with ClassCastException on this line rather than reaching
      // the null check.
      MyGridView dazhou = ViewBindings.findChildViewById(rootView, id);
      if (dazhou == null) {
        break missingId;
      }

      id = R.id.fl_active;
      FrameLayout flActive = ViewBindings.findChildViewById(rootView, id);
      if (flActive == null) {
        break missingId;
      }

      id = R.id.go_search;
      LinearLayout goSearch = ViewBindings.findChildViewById(rootView, id);
      if (goSearch == null) {
        break missingId;
      }

      id = R.id.h_list;
      TextView hList = ViewBindings.findChildViewById(rootView, id);
      if (hList == null) {
        break missingId;
      }

      id = R.id.home_sc_layout;
      LinearLayout homeScLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeScLayout == null) {
        break missingId;
      }

      id = R.id.iv_active;
      TextView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_go_top;
      ImageView ivGoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTop == null) {
        break missingId;
      }

      id = R.id.iv_qa_top;
      ImageView ivQaTop = ViewBindings.findChildViewById(rootView, id);
      if (ivQaTop == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scene_img_1;
      ImageView ivSceneImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg1 == null) {
        break missingId;
      }

      id = R.id.iv_scene_img_2;
      ImageView ivSceneImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg2 == null) {
        break missingId;
      }

      id = R.id.iv_scene_img_3;
      ImageView ivSceneImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneImg3 == null) {
        break missingId;
      }

      id = R.id.iv_want_free;
      ImageView ivWantFree = ViewBindings.findChildViewById(rootView, id);
      if (ivWantFree == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_current_city;
      LinearLayout llCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCity == null) {
        break missingId;
      }

      id = R.id.ll_current_scenes;
      LinearLayout llCurrentScenes = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentScenes == null) {
        break missingId;
      }

      id = R.id.ll_qa_top;
      FrameLayout llQaTop = ViewBindings.findChildViewById(rootView, id);
      if (llQaTop == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.near_layout;
      LinearLayout nearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearLayout == null) {
        break missingId;
      }

      id = R.id.qa_title;
      TextView qaTitle = ViewBindings.findChildViewById(rootView, id);
      if (qaTitle == null) {
        break missingId;
      }

      // These ids mix recyclerView_ and recyclerview_ casing. Each lookup must use the exact R.id
      // constant, so the two spellings are not interchangeable.
      id = R.id.recyclerView_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView_hot_city;
      RecyclerView recyclerViewHotCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHotCity == null) {
        break missingId;
      }

      id = R.id.recyclerView_hot_scene;
      RecyclerView recyclerViewHotScene = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHotScene == null) {
        break missingId;
      }

      id = R.id.recyclerview_home_qa;
      RecyclerView recyclerviewHomeQa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeQa == null) {
        break missingId;
      }

      id = R.id.recyclerview_show_home;
      RecyclerView recyclerviewShowHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShowHome == null) {
        break missingId;
      }

      id = R.id.rl_current_city;
      FrameLayout rlCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentCity == null) {
        break missingId;
      }

      id = R.id.rl_scene_1;
      FrameLayout rlScene1 = ViewBindings.findChildViewById(rootView, id);
      if (rlScene1 == null) {
        break missingId;
      }

      id = R.id.rl_scene_2;
      FrameLayout rlScene2 = ViewBindings.findChildViewById(rootView, id);
      if (rlScene2 == null) {
        break missingId;
      }

      id = R.id.rl_scene_3;
      FrameLayout rlScene3 = ViewBindings.findChildViewById(rootView, id);
      if (rlScene3 == null) {
        break missingId;
      }

      id = R.id.rl_search;
      FrameLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // Each lookup searches the views under rootView, so how deeply the layout nests this
      // SwipeRefreshLayout or the toolbar below does not change how it is found.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tuijian_layout;
      TextView tuijianLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuijianLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_1;
      TextView tvSceneName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName1 == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_2;
      TextView tvSceneName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName2 == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_3;
      TextView tvSceneName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName3 == null) {
        break missingId;
      }

      id = R.id.tv_scene_size;
      TextView tvSceneSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneSize == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_want;
      TextView tvWant = ViewBindings.findChildViewById(rootView, id);
      if (tvWant == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when all 44 locals are non-null. The cast assumes the layout root is a
      // FrameLayout; any other root throws ClassCastException here, after every lookup has already
      // succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, appbarlayout, banner, dazhou, flActive,
          goSearch, hList, homeScLayout, ivActive, ivGoTop, ivQaTop, ivScan, ivSceneImg1,
          ivSceneImg2, ivSceneImg3, ivWantFree, ivWeather, llCurrentCity, llCurrentScenes, llQaTop,
          llWeather, nearLayout, qaTitle, recyclerViewHistory, recyclerViewHotCity,
          recyclerViewHotScene, recyclerviewHomeQa, recyclerviewShowHome, rlCurrentCity, rlScene1,
          rlScene2, rlScene3, rlSearch, swipeRefreshLayout, toolbar, tuijianLayout, tvCurrentCity,
          tvLocation, tvSceneName1, tvSceneName2, tvSceneName3, tvSceneSize, tvSearch, tvWant,
          tvWeather);
    }
    // Reached only through a break, with id holding the first failed lookup. getResourceName turns
    // that id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks a required view fail as
    // soon as it is bound instead of later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
