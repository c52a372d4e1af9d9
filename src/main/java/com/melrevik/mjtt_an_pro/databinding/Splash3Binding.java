/*
 * Wraps the splash_3 layout, a LinearLayout root with no bound children, so the object exposes
 * only that root. inflate builds the tree and bind wraps it.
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

public final class Splash3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Splash3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Splash3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Splash3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to the check below, so the parent only provides layout parameters
    // during inflation. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Splash3Binding bind(@NonNull View rootView) {
    // Null is rejected up front because no child lookup would fail first. The cast after it needs
    // a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Splash3Binding((LinearLayout) rootView);
  }
}
