/*
 * Binds the video_layout_cover layout, a RelativeLayout root with five required children,
 * including a plain View under view_go_detail. Inflation goes through bind, which checks each ID
 * in order and either returns the binding with all five views or throws a NullPointerException
 * naming the first missing one.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class VideoLayoutCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any widget class under view_go_detail satisfies the lookup.
   */
  @NonNull
  public final View viewGoDetail;

  private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny,
      @NonNull LinearLayout layoutBottom, @NonNull ImageView thumbImage, @NonNull TextView title,
      @NonNull View viewGoDetail) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.layoutBottom = layoutBottom;
    this.thumbImage = thumbImage;
    this.title = title;
    this.viewGoDetail = viewGoDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView under the caller's flag. Passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
    // Left holding the ID that failed, which the code after the labelled block turns into a
    // resource name.
    int id;
    missingId: {
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_go_detail;
      View viewGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewGoDetail == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose root is not a RelativeLayout throws a
      // ClassCastException here, after all five lookups have passed.
      return new VideoLayoutCoverBinding((RelativeLayout) rootView, backTiny, layoutBottom,
          thumbImage, title, viewGoDetail);
    }
    // For example, if back_tiny and layout_bottom are found but thumbImage is not, id is
    // R.id.thumbImage and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
