/*
 * Binds the activity_play_radio layout to five typed child views plus its RelativeLayout root,
 * using the same flow as the other bindings. inflate creates the view tree, and bind looks up each
 * id in a fixed order. bind then either builds the binding or throws a NullPointerException naming
 * the first id not found.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityPlayRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerViewPlayRadio;

  @NonNull
  public final RelativeLayout rlPlayRadioTitle;

  @NonNull
  public final MarqueeTextView tvPlayName;

  private ActivityPlayRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull RecyclerView recyclerViewPlayRadio,
      @NonNull RelativeLayout rlPlayRadioTitle, @NonNull MarqueeTextView tvPlayName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recyclerViewPlayRadio = recyclerViewPlayRadio;
    this.rlPlayRadioTitle = rlPlayRadioTitle;
    this.tvPlayName = tvPlayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, if asked for, is done by the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayRadioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is iv_back, iv_share, recyclerView_play_radio, rl_play_radio_title,
    // tv_play_name. That order decides which id is reported when several are absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recyclerView_play_radio;
      RecyclerView recyclerViewPlayRadio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayRadio == null) {
        break missingId;
      }

      id = R.id.rl_play_radio_title;
      RelativeLayout rlPlayRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayRadioTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      MarqueeTextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another top-level type fails
      // with a ClassCastException even after every child was found.
      return new ActivityPlayRadioBinding((RelativeLayout) rootView, ivBack, ivShare,
          recyclerViewPlayRadio, rlPlayRadioTitle, tvPlayName);
    }
    // For example, if iv_back and iv_share exist but recyclerView_play_radio does not, id is
    // R.id.recyclerView_play_radio at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
