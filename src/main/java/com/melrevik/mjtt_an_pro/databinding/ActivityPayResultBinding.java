/*
 * Binds the activity_pay_result layout, which exposes no child views, so the binding holds only
 * its RelativeLayout root.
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

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityPayResultBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // The only check bind makes. No children are looked up, so any non-null view succeeds if it is
    // a RelativeLayout; otherwise the cast below throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPayResultBinding((RelativeLayout) rootView);
  }
}
