/*
 * Binds the xunda_activity_splash layout, a FrameLayout root with one androidx ViewPager found by
 * the vp_data id, to a typed field. inflate builds the tree and passes the root to bind. bind
 * returns the binding when the pager is found and otherwise throws a NullPointerException naming
 * vp_data.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

public final class XundaActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager vpData;

  private XundaActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ViewPager vpData) {
    this.rootView = rootView;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XundaActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XundaActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind. When attachToParent
    // is true, parent must be non-null and receives the root through addView.
    View root = inflater.inflate(R.layout.xunda_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XundaActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_data;
      ViewPager vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after the pager is found, so a wrong root class
      // surfaces as ClassCastException rather than the missing-id message.
      return new XundaActivitySplashBinding((FrameLayout) rootView, vpData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
