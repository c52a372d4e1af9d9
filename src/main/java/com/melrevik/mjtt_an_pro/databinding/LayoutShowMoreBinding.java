/*
 * Binds layout_show_more, whose rlShowMore field is the RelativeLayout root itself. Because no
 * child lookup is needed, bind cannot fail on a missing id.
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

public final class LayoutShowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlShowMore;

  private LayoutShowMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlShowMore) {
    this.rootView = rootView;
    this.rlShowMore = rlShowMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowMoreBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root is the only input checked explicitly, and it is rejected
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same RelativeLayout. A root of another type throws
    // ClassCastException.
    RelativeLayout rlShowMore = (RelativeLayout) rootView;

    return new LayoutShowMoreBinding((RelativeLayout) rootView, rlShowMore);
  }
}
