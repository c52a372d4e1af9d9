/*
 * Binds the view_sc_map_bottom_bar layout, whose only exposed view is its FrameLayout root. The
 * root appears both as getRoot() and as flBottomBar.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevik.mjtt_an_pro.R;

public final class ViewScMapBottomBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottomBar;

  private ViewScMapBottomBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBottomBar) {
    this.rootView = rootView;
    this.flBottomBar = flBottomBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScMapBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScMapBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.view_sc_map_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScMapBottomBarBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException named rootView instead of a failure at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is made, so any FrameLayout is accepted. flBottomBar is the same object as the
    // root.
    FrameLayout flBottomBar = (FrameLayout) rootView;

    return new ViewScMapBottomBarBinding((FrameLayout) rootView, flBottomBar);
  }
}
