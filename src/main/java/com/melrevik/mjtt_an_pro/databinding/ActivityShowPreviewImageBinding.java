/*
 * Binds the activity_show_preview_image layout: back, flashlight and two image views, the choice
 * row, and several text views for cancel, use, notices and recognition state. inflate builds the
 * tree and passes it to bind, which resolves all eleven ids in field order. The private
 * constructor keeps the results as final fields. If any id is missing, bind throws and reports the
 * first absent one.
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

public final class ActivityShowPreviewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashlight;

  /**
   * Bound to iv_show_image, a different id from ivShowImg's iv_show_img, so the two fields are
   * separate views.
   */
  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final ImageView ivShowImg;

  /**
   * Held as a TextView, so only TextView members are available through this field even though its
   * name starts with iv.
   */
  @NonNull
  public final TextView ivUseImage;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final TextView tvCancel;

  /**
   * Bound to the tv_recogniing id, spelled as it appears in the layout resources.
   */
  @NonNull
  public final TextView tvRecogniing;

  @NonNull
  public final TextView tvRecognitionFail;

  @NonNull
  public final TextView tvShowNotice;

  @NonNull
  public final TextView tvUse;

  private ActivityShowPreviewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlashlight, @NonNull ImageView ivShowImage,
      @NonNull ImageView ivShowImg, @NonNull TextView ivUseImage, @NonNull LinearLayout llChoose,
      @NonNull TextView tvCancel, @NonNull TextView tvRecogniing,
      @NonNull TextView tvRecognitionFail, @NonNull TextView tvShowNotice, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.ivShowImage = ivShowImage;
    this.ivShowImg = ivShowImg;
    this.ivUseImage = ivUseImage;
    this.llChoose = llChoose;
    this.tvCancel = tvCancel;
    this.tvRecogniing = tvRecogniing;
    this.tvRecognitionFail = tvRecognitionFail;
    this.tvShowNotice = tvShowNotice;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when attachToParent is true, so the
    // returned binding always wraps the layout root. parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_show_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPreviewImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so the failure branch reports the first view in this order
    // that is missing. For example, if the first four image views are found but iv_use_image is
    // not, id stays R.id.iv_use_image, and none of the later text views are looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.iv_use_image;
      TextView ivUseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUseImage == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_recogniing;
      TextView tvRecogniing = ViewBindings.findChildViewById(rootView, id);
      if (tvRecogniing == null) {
        break missingId;
      }

      id = R.id.tv_recognition_fail;
      TextView tvRecognitionFail = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionFail == null) {
        break missingId;
      }

      id = R.id.tv_show_notice;
      TextView tvShowNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNotice == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root must be a RelativeLayout or this
      // cast throws.
      return new ActivityShowPreviewImageBinding((RelativeLayout) rootView, ivBack, ivFlashlight,
          ivShowImage, ivShowImg, ivUseImage, llChoose, tvCancel, tvRecogniing, tvRecognitionFail,
          tvShowNotice, tvUse);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
