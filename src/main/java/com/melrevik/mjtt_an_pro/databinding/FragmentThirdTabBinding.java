/*
 * Holds the views of the fragment_third_tab layout, whose root FrameLayout doubles as
 * flThirdContainer, so both fields reference one object. The inflate overloads inflate the layout
 * and pass its root to bind, and bind can also wrap a root inflated elsewhere.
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

public final class FragmentThirdTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flThirdContainer;

  private FragmentThirdTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flThirdContainer) {
    this.rootView = rootView;
    this.flThirdContainer = flThirdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout parameters, and attachToParent decides
    // whether the view is attached.
    View root = inflater.inflate(R.layout.fragment_third_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdTabBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, and a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout flThirdContainer = (FrameLayout) rootView;

    return new FragmentThirdTabBinding((FrameLayout) rootView, flThirdContainer);
  }
}
