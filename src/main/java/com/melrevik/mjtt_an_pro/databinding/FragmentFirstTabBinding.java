/*
 * Binds the fragment_first_tab layout, whose single field flFirstContainer is the FrameLayout root
 * itself. bind does no child lookups. It only rejects a null root and casts, which throws
 * ClassCastException for a non-FrameLayout root.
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

public final class FragmentFirstTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as getRoot(), not a child view.
   */
  @NonNull
  public final FrameLayout flFirstContainer;

  private FragmentFirstTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFirstContainer) {
    this.rootView = rootView;
    this.flFirstContainer = flFirstContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstTabBinding bind(@NonNull View rootView) {
    // The explicit check still throws for a null argument despite @NonNull, because the annotation
    // is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without any id lookup, only the root's type can make bind fail once the null check has
    // passed.
    FrameLayout flFirstContainer = (FrameLayout) rootView;

    return new FragmentFirstTabBinding((FrameLayout) rootView, flFirstContainer);
  }
}
