/*
 * Binds the fragment_city layout, rooted at a FrameLayout, to twenty typed child views. These
 * include a NetWorkView, an EasyRecyclerView, a VerticalMarqueeView, image views, layout
 * containers, text views and one untyped View. The inflate overloads inflate the layout without
 * letting the inflater attach it, attach it via addView if asked, and then pass the root to bind.
 * bind checks each id in a fixed sequence and constructs the binding only when all twenty are
 * present. Otherwise it throws with the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;

public final class FragmentCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetWorkView acNetwork;

  @NonNull
  public final ImageView ivHideQaList;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMapCartoon;

  @NonNull
  public final ImageView ivMapCartoonBottom;

  @NonNull
  public final ImageView ivMapZoomIn;

  @NonNull
  public final ImageView ivMapZoomOut;

  @NonNull
  public final ImageView ivShowQaList;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBrochure;

  @NonNull
  public final RelativeLayout rlMaoZoom;

  @NonNull
  public final RelativeLayout rlMapLayout;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvBrochure;

  @NonNull
  public final TextView tvRate;

  /**
   * Declared as plain View, so any widget class carrying the view_show_list id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewShowList;

  @NonNull
  public final VerticalMarqueeView vmQuestionAnswer;

  /**
   * Reached only from bind, after every lookup has returned non-null, so no field of a constructed
   * binding is ever null.
   */
  private FragmentCityBinding(@NonNull FrameLayout rootView, @NonNull NetWorkView acNetwork,
      @NonNull ImageView ivHideQaList, @NonNull ImageView ivIcon, @NonNull ImageView ivImg,
      @NonNull ImageView ivMapCartoon, @NonNull ImageView ivMapCartoonBottom,
      @NonNull ImageView ivMapZoomIn, @NonNull ImageView ivMapZoomOut,
      @NonNull ImageView ivShowQaList, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llTopLayout, @NonNull EasyRecyclerView recyclerView,
      @NonNull RelativeLayout rlBrochure, @NonNull RelativeLayout rlMaoZoom,
      @NonNull RelativeLayout rlMapLayout, @NonNull RelativeLayout rlQuestion,
      @NonNull TextView tvBrochure, @NonNull TextView tvRate, @NonNull View viewShowList,
      @NonNull VerticalMarqueeView vmQuestionAnswer) {
    this.rootView = rootView;
    this.acNetwork = acNetwork;
    this.ivHideQaList = ivHideQaList;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.ivMapCartoon = ivMapCartoon;
    this.ivMapCartoonBottom = ivMapCartoonBottom;
    this.ivMapZoomIn = ivMapZoomIn;
    this.ivMapZoomOut = ivMapZoomOut;
    this.ivShowQaList = ivShowQaList;
    this.llMap = llMap;
    this.llTopLayout = llTopLayout;
    this.recyclerView = recyclerView;
    this.rlBrochure = rlBrochure;
    this.rlMaoZoom = rlMaoZoom;
    this.rlMapLayout = rlMapLayout;
    this.rlQuestion = rlQuestion;
    this.tvBrochure = tvBrochure;
    this.tvRate = tvRate;
    this.viewShowList = viewShowList;
    this.vmQuestionAnswer = vmQuestionAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the root's layout params without
    // adding it. The addView below does the attaching, and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break id names the view that was absent. If
      // ac_network is missing, id is R.id.ac_network and none of the other nineteen lookups runs.
      id = R.id.ac_network;
      // The generic lookup casts to NetWorkView at this assignment. A view with this id of a
      // different class throws ClassCastException rather than reaching the null check.
      NetWorkView acNetwork = ViewBindings.findChildViewById(rootView, id);
      if (acNetwork == null) {
        break missingId;
      }

      id = R.id.iv_hide_qa_list;
      ImageView ivHideQaList = ViewBindings.findChildViewById(rootView, id);
      if (ivHideQaList == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_map_cartoon;
      ImageView ivMapCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCartoon == null) {
        break missingId;
      }

      id = R.id.iv_map_cartoon_bottom;
      ImageView ivMapCartoonBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCartoonBottom == null) {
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

      id = R.id.iv_show_qa_list;
      ImageView ivShowQaList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowQaList == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and its field shares its exact
      // spelling. The lookup works the same way.
      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_brochure;
      RelativeLayout rlBrochure = ViewBindings.findChildViewById(rootView, id);
      if (rlBrochure == null) {
        break missingId;
      }

      id = R.id.rl_mao_zoom;
      RelativeLayout rlMaoZoom = ViewBindings.findChildViewById(rootView, id);
      if (rlMaoZoom == null) {
        break missingId;
      }

      id = R.id.rl_map_layout;
      RelativeLayout rlMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMapLayout == null) {
        break missingId;
      }

      id = R.id.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.tv_brochure;
      TextView tvBrochure = ViewBindings.findChildViewById(rootView, id);
      if (tvBrochure == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.view_show_list;
      // Only a missing view_show_list can break here, since any View type is accepted.
      View viewShowList = ViewBindings.findChildViewById(rootView, id);
      if (viewShowList == null) {
        break missingId;
      }

      id = R.id.vm_question_answer;
      // The last lookup. If vm_question_answer is missing, all nineteen earlier views were found
      // but are dropped, and the message names vm_question_answer.
      VerticalMarqueeView vmQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (vmQuestionAnswer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, even with all twenty children
      // found.
      return new FragmentCityBinding((FrameLayout) rootView, acNetwork, ivHideQaList, ivIcon, ivImg,
          ivMapCartoon, ivMapCartoonBottom, ivMapZoomIn, ivMapZoomOut, ivShowQaList, llMap,
          llTopLayout, recyclerView, rlBrochure, rlMaoZoom, rlMapLayout, rlQuestion, tvBrochure,
          tvRate, viewShowList, vmQuestionAnswer);
    }
    // getResourceName turns the int in id into a package:id/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
