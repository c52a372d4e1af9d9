/*
 * Gives typed access to the layout_child_group_lab layout, whose root is a frame layout holding an
 * inner frame layout and a text view. The inflate overloads create the layout and pass its root to
 * bind. bind finds both children by id and throws, naming the missing id, if either is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutChildGroupLabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvGroupName;

  private LayoutChildGroupLabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout titleLayout, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildGroupLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildGroupLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root; it is attached afterwards only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_child_group_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildGroupLabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // title_layout is searched first, so when both views are missing the exception names
    // title_layout.
    missingId: {
      id = R.id.title_layout;
      // title_layout is found by searching below the root, so it is a separate view from the root
      // frame layout.
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though both
      // children were found.
      return new LayoutChildGroupLabBinding((FrameLayout) rootView, titleLayout, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
