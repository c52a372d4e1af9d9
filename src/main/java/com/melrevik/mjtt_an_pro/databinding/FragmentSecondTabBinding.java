/*
 * Holds the views of the fragment_second_tab layout, whose root FrameLayout also serves as
 * flSecondContainer, so both fields point at one object. The inflate overloads create the layout
 * and hand it to bind, and bind can also be called on a root inflated elsewhere.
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

public final class FragmentSecondTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSecondContainer;

  private FragmentSecondTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSecondContainer) {
    this.rootView = rootView;
    this.flSecondContainer = flSecondContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only reads layout parameters from parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_second_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, and a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout flSecondContainer = (FrameLayout) rootView;

    return new FragmentSecondTabBinding((FrameLayout) rootView, flSecondContainer);
  }
}
