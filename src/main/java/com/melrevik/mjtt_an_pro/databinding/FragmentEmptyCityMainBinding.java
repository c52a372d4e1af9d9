/*
 * Binds the fragment_empty_city_main layout, which has no child lookups. Its only field is the
 * FrameLayout root itself, so bind just checks for null and casts, and a root of another type
 * throws ClassCastException.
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

public final class FragmentEmptyCityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FragmentEmptyCityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyCityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyCityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty_city_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyCityMainBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is annotated @NonNull, because the annotation
    // does not stop a Java caller from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findChildViewById call, so a root of the right type cannot make bind fail for a
    // missing view.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new FragmentEmptyCityMainBinding((FrameLayout) rootView, rootLayout);
  }
}
