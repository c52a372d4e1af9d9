/*
 * Binds the dialog_title_image_notice layout's checkbox, image and three text views to typed
 * fields. inflate builds the tree and passes its root to bind. bind checks each required view in
 * order and constructs the binding only when all are found; otherwise it throws an exception
 * naming the first absent id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * Use the {@link DialogTitleImageNoticeBinding#inflate} static method to create a new instance of
 * this class.
 */
@SuppressWarnings("unused")
public final class DialogTitleImageNoticeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three parameters are TextViews, so the compiler cannot detect tvClose, tvDesc and tvTitle
   * passed in the wrong order. bind passes them in this exact order.
   */
  private DialogTitleImageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDontShow, @NonNull ImageView ivImg, @NonNull TextView tvClose,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbDontShow = cbDontShow;
    this.ivImg = ivImg;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleImageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleImageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root and not the parent. Attaching is
    // then done by hand if the caller asked for it.
    View root = inflater.inflate(R.layout.dialog_title_image_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleImageNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // cb_dont_show is checked first, so if the checkbox is missing, id is R.id.cb_dont_show and
    // none of the other four views are searched for.
    missingId: {
      id = R.id.cb_dont_show;
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so each argument meets the constructor's @NonNull
      // contract.
      return new DialogTitleImageNoticeBinding((LinearLayout) rootView, cbDontShow, ivImg, tvClose,
          tvDesc, tvTitle);
    }
    // Turns the saved id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
