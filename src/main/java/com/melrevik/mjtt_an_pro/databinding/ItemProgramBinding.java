/*
 * Wraps the item_program layout, the largest of these item bindings. inflate creates the tree, and
 * bind looks up nine children by id: three images, the rlImg container and five text views. The
 * root RelativeLayout itself is stored as both rootView and rlProgramsItem. The first child that
 * is absent makes bind throw with its id name, so an instance always holds all ten views.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemProgramBinding implements ViewBinding {
  /**
   * Shares its object with rlProgramsItem, because both come from the same cast of the root in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTry;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlProgramsItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvTag;

  private ItemProgramBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivLock, @NonNull ImageView ivTry, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlProgramsItem, @NonNull TextView tvDesc,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvPlayTimes,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivLock = ivLock;
    this.ivTry = ivTry;
    this.rlImg = rlImg;
    this.rlProgramsItem = rlProgramsItem;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPlayTimes = tvPlayTimes;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without being
    // modified. The add below then attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_try;
      ImageView ivTry = ViewBindings.findChildViewById(rootView, id);
      if (ivTry == null) {
        break missingId;
      }

      // rlImg is a child container found by id, unlike rlProgramsItem, so it gets a null check.
      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // Taken from the root without a lookup. The four lookups above must pass before a root of
      // the wrong type throws ClassCastException here.
      RelativeLayout rlProgramsItem = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_times;
      TextView tvPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemProgramBinding((RelativeLayout) rootView, ivImg, ivLock, ivTry, rlImg,
          rlProgramsItem, tvDesc, tvDuration, tvName, tvPlayTimes, tvTag);
    }
    // Set by the last lookup before the break. For example, if iv_lock is absent, iv_try and every
    // later id are never checked, and the message names iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
