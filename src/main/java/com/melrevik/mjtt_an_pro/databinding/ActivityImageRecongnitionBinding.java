/*
 * Gathers the 13 views of the activity_image_recongnition layout, with its RelativeLayout root,
 * into final fields of one object. Both inflate overloads build the tree and delegate to bind,
 * which also serves trees inflated elsewhere. bind looks the views up one at a time in a fixed
 * order and gives up at the first ID not found, so no instance exists with a missing view. A view
 * added to the layout needs a field, a constructor parameter, an assignment and a lookup here,
 * with the lookup order matching the parameters.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.PreviewImageView;

/**
 * A view binding class for the layout R.layout.activity_image_recongnition.
 */
@SuppressWarnings("unused")
public final class ActivityImageRecongnitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Seven ImageViews follow, each bound from its own iv_ ID; none of them has listeners or images
   * set in this class.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiaoxiang;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivQita;

  @NonNull
  public final ImageView ivShowCompleteImg;

  @NonNull
  public final ImageView ivTackPic;

  @NonNull
  public final ImageView ivYouhua;

  /**
   * llPoint and llType are held as LinearLayout containers; their children are not bound here and
   * must be reached through these fields.
   */
  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llType;

  /**
   * The lookup below casts to PreviewImageView, so the layout must declare that class, or a
   * subclass, under the preview ID.
   */
  @NonNull
  public final PreviewImageView preview;

  @NonNull
  public final TextView tvDiaoxiang;

  @NonNull
  public final TextView tvWenwu;

  @NonNull
  public final TextView tvYouhua;

  /**
   * Receives the root plus 13 views, all already checked as non-null by bind.
   */
  private ActivityImageRecongnitionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDiaoxiang, @NonNull ImageView ivFlashlight,
      @NonNull ImageView ivQita, @NonNull ImageView ivShowCompleteImg,
      @NonNull ImageView ivTackPic, @NonNull ImageView ivYouhua, @NonNull LinearLayout llPoint,
      @NonNull LinearLayout llType, @NonNull PreviewImageView preview,
      @NonNull TextView tvDiaoxiang, @NonNull TextView tvWenwu, @NonNull TextView tvYouhua) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDiaoxiang = ivDiaoxiang;
    this.ivFlashlight = ivFlashlight;
    this.ivQita = ivQita;
    this.ivShowCompleteImg = ivShowCompleteImg;
    this.ivTackPic = ivTackPic;
    this.ivYouhua = ivYouhua;
    this.llPoint = llPoint;
    this.llType = llType;
    this.preview = preview;
    this.tvDiaoxiang = tvDiaoxiang;
    this.tvWenwu = tvWenwu;
    this.tvYouhua = tvYouhua;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_image_recongnition
   * without attaching it to a parent.
   */
  @NonNull
  public static ActivityImageRecongnitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,  false);
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_image_recongnition.
   */
  @NonNull
  public static ActivityImageRecongnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off even when attachToParent is true; the parent, if any, only supplies
    // layout parameters until the explicit add below.
    View root = inflater.inflate(R.layout.activity_image_recongnition, parent, false);
    if (attachToParent) {
      // The add comes before bind, so a failed lookup throws after the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in rootView to a new instance of
   * ActivityImageRecongnitionBinding.
   */
  @NonNull
  public static ActivityImageRecongnitionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the error code.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView and returns null when the ID is absent; the
      // assignment casts the result to ImageView.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_diaoxiang;
      ImageView ivDiaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaoxiang == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_qita;
      ImageView ivQita = ViewBindings.findChildViewById(rootView, id);
      if (ivQita == null) {
        break missingId;
      }

      id = R.id.iv_show_complete_img;
      ImageView ivShowCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCompleteImg == null) {
        break missingId;
      }

      id = R.id.iv_tack_pic;
      ImageView ivTackPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTackPic == null) {
        break missingId;
      }

      id = R.id.iv_youhua;
      ImageView ivYouhua = ViewBindings.findChildViewById(rootView, id);
      if (ivYouhua == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tv_diaoxiang;
      TextView tvDiaoxiang = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaoxiang == null) {
        break missingId;
      }

      id = R.id.tv_wenwu;
      TextView tvWenwu = ViewBindings.findChildViewById(rootView, id);
      if (tvWenwu == null) {
        break missingId;
      }

      id = R.id.tv_youhua;
      TextView tvYouhua = ViewBindings.findChildViewById(rootView, id);
      if (tvYouhua == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityImageRecongnitionBinding((RelativeLayout) rootView, ivBack, ivDiaoxiang,
          ivFlashlight, ivQita, ivShowCompleteImg, ivTackPic, ivYouhua, llPoint, llType, preview,
          tvDiaoxiang, tvWenwu, tvYouhua);
    }
    // id holds the ID that failed, so if tv_wenwu is the first missing view, the message ends in
    // "id/tv_wenwu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
