/*
 * Binds the layout_toure_brochure_video_banner layout, whose RelativeLayout root holds one
 * required VideoBannerView. inflate creates the view tree without attaching it, optionally adds it
 * to the parent, and passes it to bind. bind either returns a binding holding both views or
 * throws, naming the missing ID.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.viediobanner.VideoBannerView;

public final class LayoutToureBrochureVideoBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoBannerView videoBanner;

  private LayoutToureBrochureVideoBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoBannerView videoBanner) {
    this.rootView = rootView;
    this.videoBanner = videoBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToureBrochureVideoBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToureBrochureVideoBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately, so the
    // returned root is always the inflated view. An attachToParent of true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_toure_brochure_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToureBrochureVideoBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the message after the block can name video_banner if it is
    // absent.
    missingId: {
      id = R.id.video_banner;
      VideoBannerView videoBanner = ViewBindings.findChildViewById(rootView, R.id.video_banner);
      if (videoBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new LayoutToureBrochureVideoBannerBinding((RelativeLayout) rootView, videoBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
