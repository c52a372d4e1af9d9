/*
 * Holds typed references to the views of R.layout.activity_complete_img_info, which has a
 * LinearLayout root. It can build them in two ways: inflate creates the view tree and passes its
 * root to bind, or bind wraps a tree that already exists. bind looks up ten required child ids in
 * turn and calls the private constructor only once every one is found, so no public field of a
 * built instance is null. The first id not found ends the build with a NullPointerException that
 * names that id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityCompleteImgInfoBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLocationInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final ImageView ivDelNameplate;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNameplate;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvRewardInfo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityCompleteImgInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLocationInfo, @NonNull ImageView ivBack, @NonNull ImageView ivDelImg,
      @NonNull ImageView ivDelNameplate, @NonNull ImageView ivImg, @NonNull ImageView ivNameplate,
      @NonNull LinearLayout llView, @NonNull TextView tvRewardInfo, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.etLocationInfo = etLocationInfo;
    this.ivBack = ivBack;
    this.ivDelImg = ivDelImg;
    this.ivDelNameplate = ivDelNameplate;
    this.ivImg = ivImg;
    this.ivNameplate = ivNameplate;
    this.llView = llView;
    this.tvRewardInfo = tvRewardInfo;
    this.tvSubmit = tvSubmit;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteImgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root get no parent LayoutParams, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteImgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams apply to the root, but attach stays false so the
    // inflater returns the root and not the parent. When attachToParent is true, the root is added
    // here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_img_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteImgInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The lookups run in a fixed order, so if both iv_back and iv_img are absent, only
    // iv_back is reported.
    missingId: {
      id = R.id.et_location_info;
      EditText etLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (etLocationInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del_img;
      ImageView ivDelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.iv_del_nameplate;
      ImageView ivDelNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivDelNameplate == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_nameplate;
      ImageView ivNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivNameplate == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_reward_info;
      TextView tvRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout root is a
      // LinearLayout, and any other root throws ClassCastException here.
      return new ActivityCompleteImgInfoBinding((LinearLayout) rootView, etLocationInfo, ivBack,
          ivDelImg, ivDelNameplate, ivImg, ivNameplate, llView, tvRewardInfo, tvSubmit,
          tvTitleContent);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // et_location_info is found but iv_back is not, id still holds R.id.iv_back and the message
    // ends in a name of the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
