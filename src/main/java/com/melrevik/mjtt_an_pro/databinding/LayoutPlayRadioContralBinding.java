/*
 * Binds the layout_play_radio_contral layout, exposing a ViewPager, an XCircleIndicator, a
 * CustomPlaybackControlView, a MarqueeTextView, two ImageViews and three RelativeLayouts as public
 * final fields. bind, reached directly or through inflate, resolves eight children by id in a
 * fixed order and throws on the first missing one. The ninth field, rlPlayContral, is the root
 * itself, so the constructor receives the root view twice.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.CustomPlaybackControlView;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;

public final class LayoutPlayRadioContralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XCircleIndicator Xcircleindicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomPlaybackControlView playbackControlView;

  @NonNull
  public final RelativeLayout rlPlayBottom;

  /**
   * Refers to the same object as rootView, and bind fills it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout rlPlayContral;

  @NonNull
  public final RelativeLayout rlPlayRadioTop;

  @NonNull
  public final MarqueeTextView tvPlayName;

  private LayoutPlayRadioContralBinding(@NonNull RelativeLayout rootView,
      @NonNull XCircleIndicator Xcircleindicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull ViewPager pager,
      @NonNull CustomPlaybackControlView playbackControlView, @NonNull RelativeLayout rlPlayBottom,
      @NonNull RelativeLayout rlPlayContral, @NonNull RelativeLayout rlPlayRadioTop,
      @NonNull MarqueeTextView tvPlayName) {
    this.rootView = rootView;
    this.Xcircleindicator = Xcircleindicator;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pager = pager;
    this.playbackControlView = playbackControlView;
    this.rlPlayBottom = rlPlayBottom;
    this.rlPlayContral = rlPlayContral;
    this.rlPlayRadioTop = rlPlayRadioTop;
    this.tvPlayName = tvPlayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayRadioContralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayRadioContralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is left to addView, so the binding is
    // built from the detached root either way.
    View root = inflater.inflate(R.layout.layout_play_radio_contral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayRadioContralBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is Xcircleindicator, iv_back, iv_share, pager, playback_control_view,
    // rl_play_bottom, rl_play_radio_top, tv_play_name, and the exception names whichever of these
    // is missing first.
    missingId: {
      id = R.id.Xcircleindicator;
      // findChildViewById is generic, so the result is typed by the variable. A view with this id
      // but another class fails with ClassCastException rather than returning null.
      XCircleIndicator Xcircleindicator = ViewBindings.findChildViewById(rootView, id);
      if (Xcircleindicator == null) {
        break missingId;
      }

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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playback_control_view;
      CustomPlaybackControlView playbackControlView = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlView == null) {
        break missingId;
      }

      id = R.id.rl_play_bottom;
      RelativeLayout rlPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayBottom == null) {
        break missingId;
      }

      // The root itself serves as rlPlayContral, so there is no id to check and this step cannot
      // break out. A root of another type throws ClassCastException here, before the later
      // lookups.
      RelativeLayout rlPlayContral = (RelativeLayout) rootView;

      id = R.id.rl_play_radio_top;
      RelativeLayout rlPlayRadioTop = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayRadioTop == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      MarqueeTextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayName == null) {
        break missingId;
      }

      return new LayoutPlayRadioContralBinding((RelativeLayout) rootView, Xcircleindicator, ivBack,
          ivShare, pager, playbackControlView, rlPlayBottom, rlPlayContral, rlPlayRadioTop,
          tvPlayName);
    }
    // For example, a missing tv_play_name yields a message ending in id/tv_play_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
