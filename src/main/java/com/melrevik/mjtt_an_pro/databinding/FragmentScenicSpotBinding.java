/*
 * Binds the views of the fragment_scenic_spot layout to typed final fields, so callers reach each
 * child without their own findViewById calls. Binding can start in two ways: either inflate
 * overload builds the view tree and hands its root to bind, or a caller passes an already inflated
 * root straight to bind. bind looks up all sixty-two children by ID and then passes them, with the
 * root, to the private constructor, which stores them as they are. A missing child stops binding
 * with a NullPointerException that names its ID, so an instance returned by bind has every field
 * set.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.PlantLayout;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.view.WeatherView;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.LineInfoView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;
import com.melrevik.mjtt_an_pro.wight.NestedTouchScrollingLayout;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;

/**
 * Every reference is final and set once in the constructor, and no method looks a view up again.
 * If the layout is inflated again, a new binding is needed, because this one keeps pointing at the
 * old views.
 */
public final class FragmentScenicSpotBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to FrameLayout, so the
   * layout's top element must be a FrameLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetWorkView acNetwork;

  /**
   * This is a plain androidx RecyclerView, unlike qaRecycle, scRecycler and tjRecycle, which are
   * EasyRecyclerView. Methods that only EasyRecyclerView has are not available here.
   */
  @NonNull
  public final RecyclerView aliasCityList;

  /**
   * Typed as plain View, like viewMapTop, viewMapTop2 and viewShowMap. Only View methods can be
   * called on it without a cast.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final GifView gifviewPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCityGuide;

  @NonNull
  public final ImageView ivCityGuideMap;

  @NonNull
  public final ImageView ivDragStatus;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final ImageView ivMapZoomIn;

  @NonNull
  public final ImageView ivMapZoomOut;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivSelfGuide;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LineInfoView liCar;

  @NonNull
  public final LineInfoView liWall;

  @NonNull
  public final LinearLayout llDataTop;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llQaIndex;

  @NonNull
  public final ImageView masterImg;

  @NonNull
  public final TextView masterText;

  /**
   * Held as the custom NestedTouchScrollingLayout type, so its own methods can be called directly
   * with no cast.
   */
  @NonNull
  public final NestedTouchScrollingLayout nestedScrollLayout;

  @NonNull
  public final PlantLayout planView;

  @NonNull
  public final LinearLayout qaDow;

  @NonNull
  public final FrameLayout qaLayout;

  @NonNull
  public final ImageView qaLock;

  @NonNull
  public final EasyRecyclerView qaRecycle;

  @NonNull
  public final LinearLayout qaUnVoice;

  @NonNull
  public final TextView qaUnlockTxt;

  @NonNull
  public final TextView qaUnlockVoice;

  @NonNull
  public final ImageView qaVoice;

  @NonNull
  public final RelativeLayout rlDragStatus;

  /**
   * The rl prefix notwithstanding, this field is declared as FrameLayout. Code that expects a
   * RelativeLayout here will not compile against it.
   */
  @NonNull
  public final FrameLayout rlExpandMap;

  @NonNull
  public final RelativeLayout rlShowNavigateInfo;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final LinearLayout rootBottom;

  @NonNull
  public final FrameLayout scLayout;

  @NonNull
  public final EasyRecyclerView scRecycler;

  @NonNull
  public final LinearLayout scenicBottom;

  @NonNull
  public final ImageView switchName;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final FrameLayout tjLayout;

  @NonNull
  public final EasyRecyclerView tjRecycle;

  @NonNull
  public final TextView tvBrochure;

  /**
   * Declared as ImageView despite the tv prefix, as are tvLocation and tvWall. TextView methods
   * such as setText are not available on it.
   */
  @NonNull
  public final ImageView tvCar;

  @NonNull
  public final TextView tvDragStatus;

  @NonNull
  public final TextView tvDragStatus2;

  @NonNull
  public final ImageView tvLocation;

  @NonNull
  public final TextView tvNear2;

  @NonNull
  public final TextView tvScNum;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Declared as LinearLayout despite the tv prefix. It is a container, so any text it shows sits
   * in its child views.
   */
  @NonNull
  public final LinearLayout tvSearch;

  @NonNull
  public final TextView tvShowMoneyInfo;

  /**
   * MarqueeTextView is held at its own type, so its methods can be called without a cast.
   */
  @NonNull
  public final MarqueeTextView tvTitleContent;

  @NonNull
  public final ImageView tvWall;

  @NonNull
  public final View viewMapTop;

  @NonNull
  public final View viewMapTop2;

  @NonNull
  public final View viewShowMap;

  /**
   * Last field. Its lookup is also the last one in bind, and it is the last argument passed to the
   * constructor.
   */
  @NonNull
  public final WeatherView viewWeather;

  /**
   * Parameters come in the exact order that bind passes them. Many neighbouring parameters share a
   * type, such as the long run of ImageView ones, so swapping two still compiles but wires fields
   * to the wrong views. The field list, this parameter list and the argument list in bind must be
   * kept in step.
   */
  private FragmentScenicSpotBinding(@NonNull FrameLayout rootView, @NonNull NetWorkView acNetwork,
      @NonNull RecyclerView aliasCityList, @NonNull View clickView, @NonNull GifView gifviewPlay,
      @NonNull ImageView ivBack, @NonNull ImageView ivCityGuide, @NonNull ImageView ivCityGuideMap,
      @NonNull ImageView ivDragStatus, @NonNull ImageView ivGoHome, @NonNull ImageView ivMapZoomIn,
      @NonNull ImageView ivMapZoomOut, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivSelfGuide, @NonNull ImageView ivShare, @NonNull LineInfoView liCar,
      @NonNull LineInfoView liWall, @NonNull LinearLayout llDataTop, @NonNull LinearLayout llList,
      @NonNull LinearLayout llMap, @NonNull LinearLayout llOption, @NonNull LinearLayout llQaIndex,
      @NonNull ImageView masterImg, @NonNull TextView masterText,
      @NonNull NestedTouchScrollingLayout nestedScrollLayout, @NonNull PlantLayout planView,
      @NonNull LinearLayout qaDow, @NonNull FrameLayout qaLayout, @NonNull ImageView qaLock,
      @NonNull EasyRecyclerView qaRecycle, @NonNull LinearLayout qaUnVoice,
      @NonNull TextView qaUnlockTxt, @NonNull TextView qaUnlockVoice, @NonNull ImageView qaVoice,
      @NonNull RelativeLayout rlDragStatus, @NonNull FrameLayout rlExpandMap,
      @NonNull RelativeLayout rlShowNavigateInfo, @NonNull RelativeLayout rlTotal,
      @NonNull LinearLayout rootBottom, @NonNull FrameLayout scLayout,
      @NonNull EasyRecyclerView scRecycler, @NonNull LinearLayout scenicBottom,
      @NonNull ImageView switchName, @NonNull LinearLayout tabLayout, @NonNull RelativeLayout title,
      @NonNull FrameLayout tjLayout, @NonNull EasyRecyclerView tjRecycle,
      @NonNull TextView tvBrochure, @NonNull ImageView tvCar, @NonNull TextView tvDragStatus,
      @NonNull TextView tvDragStatus2, @NonNull ImageView tvLocation, @NonNull TextView tvNear2,
      @NonNull TextView tvScNum, @NonNull TextView tvSceneName, @NonNull LinearLayout tvSearch,
      @NonNull TextView tvShowMoneyInfo, @NonNull MarqueeTextView tvTitleContent,
      @NonNull ImageView tvWall, @NonNull View viewMapTop, @NonNull View viewMapTop2,
      @NonNull View viewShowMap, @NonNull WeatherView viewWeather) {
    // No null checks are made here. The non-null guarantee rests on bind, the only caller, which
    // rejects a missing view before this runs.
    this.rootView = rootView;
    this.acNetwork = acNetwork;
    this.aliasCityList = aliasCityList;
    this.clickView = clickView;
    this.gifviewPlay = gifviewPlay;
    this.ivBack = ivBack;
    this.ivCityGuide = ivCityGuide;
    this.ivCityGuideMap = ivCityGuideMap;
    this.ivDragStatus = ivDragStatus;
    this.ivGoHome = ivGoHome;
    this.ivMapZoomIn = ivMapZoomIn;
    this.ivMapZoomOut = ivMapZoomOut;
    this.ivPlayStatus = ivPlayStatus;
    this.ivSelfGuide = ivSelfGuide;
    this.ivShare = ivShare;
    this.liCar = liCar;
    this.liWall = liWall;
    this.llDataTop = llDataTop;
    this.llList = llList;
    this.llMap = llMap;
    this.llOption = llOption;
    this.llQaIndex = llQaIndex;
    this.masterImg = masterImg;
    this.masterText = masterText;
    this.nestedScrollLayout = nestedScrollLayout;
    this.planView = planView;
    this.qaDow = qaDow;
    this.qaLayout = qaLayout;
    this.qaLock = qaLock;
    this.qaRecycle = qaRecycle;
    this.qaUnVoice = qaUnVoice;
    this.qaUnlockTxt = qaUnlockTxt;
    this.qaUnlockVoice = qaUnlockVoice;
    this.qaVoice = qaVoice;
    this.rlDragStatus = rlDragStatus;
    this.rlExpandMap = rlExpandMap;
    this.rlShowNavigateInfo = rlShowNavigateInfo;
    this.rlTotal = rlTotal;
    this.rootBottom = rootBottom;
    this.scLayout = scLayout;
    this.scRecycler = scRecycler;
    this.scenicBottom = scenicBottom;
    this.switchName = switchName;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tjLayout = tjLayout;
    this.tjRecycle = tjRecycle;
    this.tvBrochure = tvBrochure;
    this.tvCar = tvCar;
    this.tvDragStatus = tvDragStatus;
    this.tvDragStatus2 = tvDragStatus2;
    this.tvLocation = tvLocation;
    this.tvNear2 = tvNear2;
    this.tvScNum = tvScNum;
    this.tvSceneName = tvSceneName;
    this.tvSearch = tvSearch;
    this.tvShowMoneyInfo = tvShowMoneyInfo;
    this.tvTitleContent = tvTitleContent;
    this.tvWall = tvWall;
    this.viewMapTop = viewMapTop;
    this.viewMapTop2 = viewMapTop2;
    this.viewShowMap = viewShowMap;
    this.viewWeather = viewWeather;
  }

  /**
   * The return type is narrowed from ViewBinding's View to FrameLayout. Callers can use
   * FrameLayout methods on the root with no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has nothing to build the root's layout params
   * from, so layout_ attributes on the layout's top element are dropped, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static FragmentScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false. LayoutInflater then uses parent only to build the
    // root's layout params and returns the layout's own root. With true it would return parent
    // instead, and bind would then cast and search the parent rather than this layout.
    View root = inflater.inflate(R.layout.fragment_scenic_spot, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if binding then throws, the
    // view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, including a root inflated elsewhere.
   * ViewBindings.findChildViewById is generic, so each result is cast to its local variable's
   * type; a view with the right ID but another class throws ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentScenicSpotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // Any break skips the return and goes on to the name lookup below, with id still holding the
    // ID that failed. For example, if ac_network through gifview_play exist but iv_back does not,
    // id is R.id.iv_back when control leaves the block.
    missingId: {
      // id is assigned before each lookup, not passed inline, because after a break it must still
      // hold the ID that was not found.
      id = R.id.ac_network;
      // findChildViewById searches the children of rootView and their subtrees. An ID that only
      // rootView itself carries would not be matched.
      NetWorkView acNetwork = ViewBindings.findChildViewById(rootView, id);
      if (acNetwork == null) {
        break missingId;
      }

      id = R.id.alias_city_list;
      RecyclerView aliasCityList = ViewBindings.findChildViewById(rootView, id);
      if (aliasCityList == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.gifview_play;
      GifView gifviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (gifviewPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_city_guide;
      ImageView ivCityGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCityGuide == null) {
        break missingId;
      }

      id = R.id.iv_city_guide_map;
      ImageView ivCityGuideMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCityGuideMap == null) {
        break missingId;
      }

      id = R.id.iv_drag_status;
      ImageView ivDragStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDragStatus == null) {
        break missingId;
      }

      id = R.id.iv_go_home;
      ImageView ivGoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHome == null) {
        break missingId;
      }

      id = R.id.iv_map_zoom_in;
      ImageView ivMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_map_zoom_out;
      ImageView ivMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivMapZoomOut == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_self_guide;
      ImageView ivSelfGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfGuide == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.li_car;
      LineInfoView liCar = ViewBindings.findChildViewById(rootView, id);
      if (liCar == null) {
        break missingId;
      }

      id = R.id.li_wall;
      LineInfoView liWall = ViewBindings.findChildViewById(rootView, id);
      if (liWall == null) {
        break missingId;
      }

      id = R.id.ll_data_top;
      LinearLayout llDataTop = ViewBindings.findChildViewById(rootView, id);
      if (llDataTop == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_qa_index;
      LinearLayout llQaIndex = ViewBindings.findChildViewById(rootView, id);
      if (llQaIndex == null) {
        break missingId;
      }

      id = R.id.master_img;
      ImageView masterImg = ViewBindings.findChildViewById(rootView, id);
      if (masterImg == null) {
        break missingId;
      }

      id = R.id.master_text;
      TextView masterText = ViewBindings.findChildViewById(rootView, id);
      if (masterText == null) {
        break missingId;
      }

      // The order of these lookups decides which ID gets reported when several are missing: only
      // the first failure in this sequence is named, and the rest go unchecked.
      id = R.id.nested_scroll_layout;
      NestedTouchScrollingLayout nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.plan_view;
      PlantLayout planView = ViewBindings.findChildViewById(rootView, id);
      if (planView == null) {
        break missingId;
      }

      id = R.id.qa_dow;
      LinearLayout qaDow = ViewBindings.findChildViewById(rootView, id);
      if (qaDow == null) {
        break missingId;
      }

      id = R.id.qa_layout;
      FrameLayout qaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.qa_lock;
      ImageView qaLock = ViewBindings.findChildViewById(rootView, id);
      if (qaLock == null) {
        break missingId;
      }

      id = R.id.qa_recycle;
      EasyRecyclerView qaRecycle = ViewBindings.findChildViewById(rootView, id);
      if (qaRecycle == null) {
        break missingId;
      }

      id = R.id.qa_un_voice;
      LinearLayout qaUnVoice = ViewBindings.findChildViewById(rootView, id);
      if (qaUnVoice == null) {
        break missingId;
      }

      id = R.id.qa_unlock_txt;
      TextView qaUnlockTxt = ViewBindings.findChildViewById(rootView, id);
      if (qaUnlockTxt == null) {
        break missingId;
      }

      id = R.id.qa_unlock_voice;
      TextView qaUnlockVoice = ViewBindings.findChildViewById(rootView, id);
      if (qaUnlockVoice == null) {
        break missingId;
      }

      id = R.id.qa_voice;
      ImageView qaVoice = ViewBindings.findChildViewById(rootView, id);
      if (qaVoice == null) {
        break missingId;
      }

      id = R.id.rl_drag_status;
      RelativeLayout rlDragStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDragStatus == null) {
        break missingId;
      }

      id = R.id.rl_expand_map;
      FrameLayout rlExpandMap = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandMap == null) {
        break missingId;
      }

      id = R.id.rl_show_navigate_info;
      RelativeLayout rlShowNavigateInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlShowNavigateInfo == null) {
        break missingId;
      }

      id = R.id.rl_total;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.root_bottom;
      LinearLayout rootBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootBottom == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      FrameLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.sc_recycler;
      EasyRecyclerView scRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scRecycler == null) {
        break missingId;
      }

      id = R.id.scenic_bottom;
      LinearLayout scenicBottom = ViewBindings.findChildViewById(rootView, id);
      if (scenicBottom == null) {
        break missingId;
      }

      id = R.id.switch_name;
      ImageView switchName = ViewBindings.findChildViewById(rootView, id);
      if (switchName == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // R.id.title is read from the app's R class like every other ID here, and the view found is
      // typed as RelativeLayout.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tj_layout;
      FrameLayout tjLayout = ViewBindings.findChildViewById(rootView, id);
      if (tjLayout == null) {
        break missingId;
      }

      id = R.id.tj_recycle;
      EasyRecyclerView tjRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tjRecycle == null) {
        break missingId;
      }

      id = R.id.tv_brochure;
      TextView tvBrochure = ViewBindings.findChildViewById(rootView, id);
      if (tvBrochure == null) {
        break missingId;
      }

      id = R.id.tv_car;
      ImageView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_drag_status;
      TextView tvDragStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDragStatus == null) {
        break missingId;
      }

      id = R.id.tv_drag_status2;
      TextView tvDragStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDragStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ImageView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_near2;
      TextView tvNear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNear2 == null) {
        break missingId;
      }

      id = R.id.tv_sc_num;
      TextView tvScNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScNum == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      LinearLayout tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_show_money_info;
      TextView tvShowMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      MarqueeTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_wall;
      ImageView tvWall = ViewBindings.findChildViewById(rootView, id);
      if (tvWall == null) {
        break missingId;
      }

      id = R.id.view_map_top;
      View viewMapTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTop == null) {
        break missingId;
      }

      id = R.id.view_map_top2;
      View viewMapTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTop2 == null) {
        break missingId;
      }

      id = R.id.view_show_map;
      View viewShowMap = ViewBindings.findChildViewById(rootView, id);
      if (viewShowMap == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all sixty-two lookups returned non-null.
      id = R.id.view_weather;
      WeatherView viewWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewWeather == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type. The arguments are positional, so their order must match the constructor's
      // parameters one for one.
      return new FragmentScenicSpotBinding((FrameLayout) rootView, acNetwork, aliasCityList,
          clickView, gifviewPlay, ivBack, ivCityGuide, ivCityGuideMap, ivDragStatus, ivGoHome,
          ivMapZoomIn, ivMapZoomOut, ivPlayStatus, ivSelfGuide, ivShare, liCar, liWall, llDataTop,
          llList, llMap, llOption, llQaIndex, masterImg, masterText, nestedScrollLayout, planView,
          qaDow, qaLayout, qaLock, qaRecycle, qaUnVoice, qaUnlockTxt, qaUnlockVoice, qaVoice,
          rlDragStatus, rlExpandMap, rlShowNavigateInfo, rlTotal, rootBottom, scLayout, scRecycler,
          scenicBottom, switchName, tabLayout, title, tjLayout, tjRecycle, tvBrochure, tvCar,
          tvDragStatus, tvDragStatus2, tvLocation, tvNear2, tvScNum, tvSceneName, tvSearch,
          tvShowMoneyInfo, tvTitleContent, tvWall, viewMapTop, viewMapTop2, viewShowMap, viewWeather);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.melrevik.mjtt_an_pro:id/iv_back, which makes the message point at the layout ID. It
    // throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by a NullPointerException rather than by returning null, which keeps
    // the NonNull contract on bind's result. Callers that want to recover from a layout without
    // some of these views must catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
