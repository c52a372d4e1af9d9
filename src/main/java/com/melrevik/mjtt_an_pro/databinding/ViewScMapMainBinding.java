/*
 * Binds the view_sc_map_main layout: a LinearLayout root with five required children. These are
 * two ImageViews (image_play and must_l), a TopRoundImageView and two TextViews. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the children in order and
 * throws on the first one missing.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.TopRoundImageView;

public final class ViewScMapMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView mustL;

  @NonNull
  public final TopRoundImageView scImage;

  @NonNull
  public final TextView scName;

  @NonNull
  public final TextView scNameEu;

  private ViewScMapMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePlay,
      @NonNull ImageView mustL, @NonNull TopRoundImageView scImage, @NonNull TextView scName,
      @NonNull TextView scNameEu) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.mustL = mustL;
    this.scImage = scImage;
    this.scName = scName;
    this.scNameEu = scNameEu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScMapMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScMapMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.view_sc_map_main, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScMapMainBinding bind(@NonNull View rootView) {
    int id;
    // If must_l is absent, only image_play has been found when the break happens, and the error
    // names must_l.
    missingId: {
      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.must_l;
      ImageView mustL = ViewBindings.findChildViewById(rootView, id);
      if (mustL == null) {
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

      // This point is reached only when all five lookups succeeded. The root must still be a
      // LinearLayout or the cast throws.
      return new ViewScMapMainBinding((LinearLayout) rootView, imagePlay, mustL, scImage, scName,
          scNameEu);
    }
    // The exception message carries the resource name of the missing ID rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
