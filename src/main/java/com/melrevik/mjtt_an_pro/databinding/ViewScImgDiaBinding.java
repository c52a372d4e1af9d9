/*
 * Binds the view_sc_img_dia layout: a LinearLayout root with seven required children. Three of
 * them are ImageViews, and view_play is a FrameLayout rather than a LinearLayout. Callers create
 * an instance through an inflate overload or by passing an existing root to bind. bind fails fast
 * on the first child it cannot find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.TopRoundImageView;

public final class ViewScImgDiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLuck;

  @NonNull
  public final ImageView imagePause;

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

  private ViewScImgDiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLuck,
      @NonNull ImageView imagePause, @NonNull ImageView imagePlay,
      @NonNull TopRoundImageView scImage, @NonNull TextView scName, @NonNull TextView scNameEu,
      @NonNull FrameLayout viewPlay) {
    this.rootView = rootView;
    this.imageLuck = imageLuck;
    this.imagePause = imagePause;
    this.imagePlay = imagePlay;
    this.scImage = scImage;
    this.scName = scName;
    this.scNameEu = scNameEu;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScImgDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScImgDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attachment is handled
    // separately afterwards.
    View root = inflater.inflate(R.layout.view_sc_img_dia, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScImgDiaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. If image_play is missing, two lookups
    // succeed and the error names image_play.
    missingId: {
      id = R.id.image_luck;
      ImageView imageLuck = ViewBindings.findChildViewById(rootView, id);
      if (imageLuck == null) {
        break missingId;
      }

      id = R.id.image_pause;
      ImageView imagePause = ViewBindings.findChildViewById(rootView, id);
      if (imagePause == null) {
        break missingId;
      }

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

      // The lookup result is cast to FrameLayout on assignment, so a view_play of another type
      // throws ClassCastException instead of breaking to the missing-ID path.
      id = R.id.view_play;
      FrameLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ViewScImgDiaBinding((LinearLayout) rootView, imageLuck, imagePause, imagePlay,
          scImage, scName, scNameEu, viewPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
