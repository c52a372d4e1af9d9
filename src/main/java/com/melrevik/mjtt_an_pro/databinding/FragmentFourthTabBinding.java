/*
 * Binds the fragment_fourth_tab layout, whose only field flFourthContainer is the FrameLayout root
 * itself. All inflate paths end in bind, which does no child lookups. bind only rejects a null
 * root and casts it, so a root of another type throws ClassCastException.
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

public final class FragmentFourthTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object that getRoot() returns, not a separate child view.
   */
  @NonNull
  public final FrameLayout flFourthContainer;

  private FragmentFourthTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFourthContainer) {
    this.rootView = rootView;
    this.flFourthContainer = flFourthContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourthTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourthTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fourth_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourthTabBinding bind(@NonNull View rootView) {
    // The check rejects null at runtime, because the @NonNull annotation on the parameter is not
    // enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById call happens here, so no missing-view exception can arise, only the
    // null check and the cast.
    FrameLayout flFourthContainer = (FrameLayout) rootView;

    return new FragmentFourthTabBinding((FrameLayout) rootView, flFourthContainer);
  }
}
