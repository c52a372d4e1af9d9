/*
 * Binds the view_sc_img_layer layout, a LinearLayout root with a single required child,
 * sc_name_eu.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewScImgLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as plain View, so any view type carrying the sc_name_eu ID is accepted.
   */
  @NonNull
  public final View scNameEu;

  private ViewScImgLayerBinding(@NonNull LinearLayout rootView, @NonNull View scNameEu) {
    this.rootView = rootView;
    this.scNameEu = scNameEu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScImgLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScImgLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.view_sc_img_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScImgLayerBinding bind(@NonNull View rootView) {
    // With only one lookup no labeled block is needed. A missing sc_name_eu throws right away with
    // its resource name.
    int id = R.id.sc_name_eu;
    View scNameEu = ViewBindings.findChildViewById(rootView, id);
    if (scNameEu == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewScImgLayerBinding((LinearLayout) rootView, scNameEu);
  }
}
