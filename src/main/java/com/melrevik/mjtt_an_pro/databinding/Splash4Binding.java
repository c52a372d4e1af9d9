/*
 * Wraps the splash_4 layout, whose root is a RelativeLayout with no bound children, so getRoot is
 * the only access to its views. inflate builds the tree and bind wraps it.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevik.mjtt_an_pro.R;

public final class Splash4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Splash4Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Splash4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Splash4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.splash_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Splash4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root here is a RelativeLayout, and a root of any other type throws ClassCastException at
    // this cast.
    return new Splash4Binding((RelativeLayout) rootView);
  }
}
