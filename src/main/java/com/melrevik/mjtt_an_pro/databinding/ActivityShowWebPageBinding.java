/*
 * Binds the web-page screen's layout, a LinearLayout root holding a single WebView. Inflation and
 * bind follow the same path, where a missing wv_show_web id ends in an exception that names it.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityShowWebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvShowWeb;

  private ActivityShowWebPageBinding(@NonNull LinearLayout rootView, @NonNull WebView wvShowWeb) {
    this.rootView = rootView;
    this.wvShowWeb = wvShowWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, and the root is added to parent by hand only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityShowWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, this lookup alone decides between returning a binding and
      // throwing.
      id = R.id.wv_show_web;
      WebView wvShowWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvShowWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after the lookup has already
      // succeeded.
      return new ActivityShowWebPageBinding((LinearLayout) rootView, wvShowWeb);
    }
    // id still equals R.id.wv_show_web here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
