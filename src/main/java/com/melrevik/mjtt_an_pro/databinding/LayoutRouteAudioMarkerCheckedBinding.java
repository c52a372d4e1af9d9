/*
 * Binds layout_route_audio_marker_checked, a RelativeLayout root holding an image and a
 * LinearLayout, into two public final fields plus the private root. inflate builds the tree and
 * passes it to bind, which looks up iv_img and then ll_img and throws NullPointerException naming
 * the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class LayoutRouteAudioMarkerCheckedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llImg;

  private LayoutRouteAudioMarkerCheckedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull LinearLayout llImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llImg = llImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteAudioMarkerCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteAudioMarkerCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, addView below requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_route_audio_marker_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteAudioMarkerCheckedBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // If iv_img is found but ll_img is not, the block exits with id set to R.id.ll_img, and that
    // name goes into the exception.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to RelativeLayout only now, throwing
      // ClassCastException for any other type.
      return new LayoutRouteAudioMarkerCheckedBinding((RelativeLayout) rootView, ivImg, llImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
