/*
 * Exposes the views of the smoothlistview_footer layout, a LinearLayout root containing a
 * RelativeLayout, a hint text view and a progress bar. inflate creates the tree and hands it to
 * bind, and bind can also wrap a tree made elsewhere. bind finds the three children in a fixed
 * order and stops at the first absent one with an exception naming it, so callers never get a
 * partly filled object.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class SmoothlistviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout smoothlistviewFooterContent;

  @NonNull
  public final TextView smoothlistviewFooterHintTextview;

  @NonNull
  public final ProgressBar smoothlistviewFooterProgressbar;

  private SmoothlistviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout smoothlistviewFooterContent,
      @NonNull TextView smoothlistviewFooterHintTextview,
      @NonNull ProgressBar smoothlistviewFooterProgressbar) {
    this.rootView = rootView;
    this.smoothlistviewFooterContent = smoothlistviewFooterContent;
    this.smoothlistviewFooterHintTextview = smoothlistviewFooterHintTextview;
    this.smoothlistviewFooterProgressbar = smoothlistviewFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching separately lets the parent's layout
    // parameters apply while the caller still decides on attachment. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.smoothlistview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothlistviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id identifies the failing view.
    // For example, if the hint text view is absent, the content lookup has already passed and the
    // message names smoothlistview_footer_hint_textview.
    missingId: {
      id = R.id.smoothlistview_footer_content;
      RelativeLayout smoothlistviewFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewFooterContent == null) {
        break missingId;
      }

      id = R.id.smoothlistview_footer_hint_textview;
      TextView smoothlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.smoothlistview_footer_progressbar;
      ProgressBar smoothlistviewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (smoothlistviewFooterProgressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SmoothlistviewFooterBinding((LinearLayout) rootView,
          smoothlistviewFooterContent, smoothlistviewFooterHintTextview,
          smoothlistviewFooterProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
