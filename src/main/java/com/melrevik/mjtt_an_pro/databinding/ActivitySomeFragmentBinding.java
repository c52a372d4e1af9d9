/*
 * Binds a layout made of a FrameLayout and an included toolbar under a LinearLayout root.
 * Inflation always routes through bind, which checks center_fragment first and then the toolbar.
 * The toolbar is wrapped in its own ToolBarBinding, built from the subtree found at its id, and an
 * exception names whichever id is missing first.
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

import com.melrevik.mjtt_an_pro.R;

public final class ActivitySomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FrameLayout found at R.id.center_fragment, exposed for callers to fill at runtime.
   */
  @NonNull
  public final FrameLayout centerFragment;

  /**
   * Nested binding for the included toolbar, whose inner views are reached through it.
   */
  @NonNull
  public final ToolBarBinding titleBarPayment;

  private ActivitySomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout centerFragment, @NonNull ToolBarBinding titleBarPayment) {
    this.rootView = rootView;
    this.centerFragment = centerFragment;
    this.titleBarPayment = titleBarPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only when attachToParent is true, so that
   * case needs a non-null parent.
   */
  @NonNull
  public static ActivitySomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_some_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_fragment;
      FrameLayout centerFragment = ViewBindings.findChildViewById(rootView, id);
      if (centerFragment == null) {
        break missingId;
      }

      id = R.id.title_bar_payment;
      // The include is found as a plain View, and its contents are bound separately just below.
      View titleBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPayment == null) {
        break missingId;
      }
      // Built only once both lookups have passed, so no ToolBarBinding is created when
      // center_fragment is missing.
      ToolBarBinding binding_titleBarPayment = ToolBarBinding.bind(titleBarPayment);

      return new ActivitySomeFragmentBinding((LinearLayout) rootView, centerFragment,
          binding_titleBarPayment);
    }
    // If center_fragment is absent, its name is reported even when the toolbar is absent too,
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
