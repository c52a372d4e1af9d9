/*
 * Turns the dialog_get_reward layout into a typed holder of its views. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id in a fixed
 * order, then either returns a binding holding all five or throws an exception naming the first id
 * it could not find. The root comes back from getRoot as a RelativeLayout, and the children are
 * public final fields.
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

public final class DialogGetRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvShowRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance comes only from bind, after every child has been found non-null.
   */
  private DialogGetRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopImg, @NonNull LinearLayout llInfo, @NonNull TextView tvShowRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
    this.tvShowRecord = tvShowRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach false, so parent can supply layout parameters for root,
    // while attaching happens only in the explicit step below, and only if asked for.
    View root = inflater.inflate(R.layout.dialog_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRewardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each break skips the return and falls to the throw, so the lookup order decides which id is
    // reported: if iv_close is found but iv_top_img is not, id still holds R.id.iv_top_img when
    // the exception is built.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_record;
      TextView tvShowRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGetRewardBinding((RelativeLayout) rootView, ivClose, ivTopImg, llInfo,
          tvShowRecord, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
