/*
 * Binds the view_sc_map_dia layout: a FrameLayout root with five required children, including a
 * TopRoundImageView and a FrameLayout named view_play. Both inflate overloads end in bind. bind
 * returns an instance only when every child ID resolves; otherwise it throws, naming the missing
 * one.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.TopRoundImageView;

public final class ViewScMapDiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final TopRoundImageView scImage;

  @NonNull
  public final TextView scName;

  @NonNull
  public final TextView scNameEu;

  @NonNull
  public final FrameLayout viewPlay;

  private ViewScMapDiaBinding(@NonNull FrameLayout rootView, @NonNull ImageView imagePlay,
      @NonNull TopRoundImageView scImage, @NonNull TextView scName, @NonNull TextView scNameEu,
      @NonNull FrameLayout viewPlay) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.scImage = scImage;
    this.scName = scName;
    this.scNameEu = scNameEu;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScMapDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScMapDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.view_sc_map_dia, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScMapDiaBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that ID. For example, a missing
    // sc_name stops after image_play and sc_image were found.
    missingId: {
      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.sc_image;
      TopRoundImageView scImage = ViewBindings.findChildViewById(rootView, id);
      if (scImage == null) {
        break missingId;
      }

      id = R.id.sc_name;
      TextView scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
        break missingId;
      }

      id = R.id.sc_name_eu;
      TextView scNameEu = ViewBindings.findChildViewById(rootView, id);
      if (scNameEu == null) {
        break missingId;
      }

      id = R.id.view_play;
      // The assignment casts the result, so a view_play that is not a FrameLayout throws
      // ClassCastException instead of taking the missing-ID path.
      FrameLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ViewScMapDiaBinding((FrameLayout) rootView, imagePlay, scImage, scName, scNameEu,
          viewPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
