/*
 * Binds the view_video_banner layout to typed fields: a FrameLayout root, a LinearLayout found by
 * ll_indicator and an androidx ViewPager found by vp_data. inflate creates the tree and hands its
 * root to bind. bind resolves both ids in that order and builds the binding only when both are
 * found; otherwise it throws a NullPointerException with the resource name of the first id it
 * could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

public final class ViewVideoBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager vpData;

  private ViewVideoBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull ViewPager vpData) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the root's layout attributes yield no LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.vp_data;
      // The result is cast to androidx ViewPager on assignment, so a view with id vp_data of
      // another class throws ClassCastException.
      ViewPager vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      return new ViewVideoBannerBinding((FrameLayout) rootView, llIndicator, vpData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
