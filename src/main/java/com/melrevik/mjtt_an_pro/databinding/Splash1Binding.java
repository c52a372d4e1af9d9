/*
 * Wraps the splash_1 layout, whose LinearLayout root has no child views bound, so the object
 * exposes only that root. inflate creates the tree and passes it to bind, which wraps it directly.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevik.mjtt_an_pro.R;

public final class Splash1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Splash1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Splash1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Splash1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only. addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.splash_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Splash1Binding bind(@NonNull View rootView) {
    // With no child lookups to fail, null input is the only case rejected before the cast. The
    // cast throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Splash1Binding((LinearLayout) rootView);
  }
}
