/*
 * Wraps the activity_tour_brochure layout in an object that holds typed references to seventeen of
 * its views: a LinearLayout root plus sixteen children found by id. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each child in a fixed order and builds the
 * instance only when every one is found. The first absent id stops the search and is reported in a
 * NullPointerException. The fields are final, so each instance stays tied to the one view tree it
 * was built from.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevel.toolslib.widget.slidinguppanel.SlidingUpPanelLayout;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.GifView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityTourBrochureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to LinearLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifView gifview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivWriteComment;

  @NonNull
  public final LinearLayout llPlayStatus;

  @NonNull
  public final RelativeLayout rlBottomList;

  @NonNull
  public final RelativeLayout rlChooseType;

  @NonNull
  public final RecyclerView rvBottomList;

  @NonNull
  public final RecyclerView rvMainData;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final MarqueeTextView tvTitleContent;

  @NonNull
  public final View viewComment;

  @NonNull
  public final View viewRecommend;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private ActivityTourBrochureBinding(@NonNull LinearLayout rootView, @NonNull GifView gifview,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivWriteComment, @NonNull LinearLayout llPlayStatus,
      @NonNull RelativeLayout rlBottomList, @NonNull RelativeLayout rlChooseType,
      @NonNull RecyclerView rvBottomList, @NonNull RecyclerView rvMainData,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TextView tvComment,
      @NonNull TextView tvRecommend, @NonNull MarqueeTextView tvTitleContent,
      @NonNull View viewComment, @NonNull View viewRecommend, @NonNull View viewTop) {
    this.rootView = rootView;
    this.gifview = gifview;
    this.ivBack = ivBack;
    this.ivPlayStatus = ivPlayStatus;
    this.ivWriteComment = ivWriteComment;
    this.llPlayStatus = llPlayStatus;
    this.rlBottomList = rlBottomList;
    this.rlChooseType = rlChooseType;
    this.rvBottomList = rvBottomList;
    this.rvMainData = rvMainData;
    this.slidingLayout = slidingLayout;
    this.tvComment = tvComment;
    this.tvRecommend = tvRecommend;
    this.tvTitleContent = tvTitleContent;
    this.viewComment = viewComment;
    this.viewRecommend = viewRecommend;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityTourBrochureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. The inflater can then build LayoutParams of
    // the parent's type from the root's layout attributes, while attaching is left to the check
    // below. This way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tour_brochure, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourBrochureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the missing view's id. The block ends in a return, so the lines after
    // it run only after a break.
    missingId: {
      // Lookups run top to bottom. If both gifview and iv_back were absent, only gifview would be
      // reported, because the break happens on the first null.
      id = R.id.gifview;
      // findChildViewById returns a generic type inferred from the assignment. A view with this id
      // but of another class fails with ClassCastException here, rather than taking the missing-id
      // path.
      GifView gifview = ViewBindings.findChildViewById(rootView, id);
      if (gifview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_write_comment;
      ImageView ivWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteComment == null) {
        break missingId;
      }

      id = R.id.ll_play_status;
      LinearLayout llPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPlayStatus == null) {
        break missingId;
      }

      id = R.id.rl_bottom_list;
      RelativeLayout rlBottomList = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomList == null) {
        break missingId;
      }

      id = R.id.rl_choose_type;
      RelativeLayout rlChooseType = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseType == null) {
        break missingId;
      }

      id = R.id.rv_bottom_list;
      RecyclerView rvBottomList = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomList == null) {
        break missingId;
      }

      id = R.id.rv_main_data;
      RecyclerView rvMainData = ViewBindings.findChildViewById(rootView, id);
      if (rvMainData == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      MarqueeTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.view_recommend;
      View viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children have been found.
      return new ActivityTourBrochureBinding((LinearLayout) rootView, gifview, ivBack,
          ivPlayStatus, ivWriteComment, llPlayStatus, rlBottomList, rlChooseType, rvBottomList,
          rvMainData, slidingLayout, tvComment, tvRecommend, tvTitleContent, viewComment,
          viewRecommend, viewTop);
    }
    // Turns the numeric id into its full resource name, such as
    // com.melrevik.mjtt_an_pro:id/view_top, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
