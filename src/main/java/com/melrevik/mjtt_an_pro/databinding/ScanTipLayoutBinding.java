/*
 * Binds the scan_tip_layout layout, a LinearLayout root with one ImageView, so callers can reach
 * that image directly. Inflation goes through bind, which throws NullPointerException if the image
 * is absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ScanTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scanTip;

  private ScanTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView scanTip) {
    this.rootView = rootView;
    this.scanTip = scanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The optional addView below attaches the root and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.scan_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanTipLayoutBinding bind(@NonNull View rootView) {
    // id holds the single ID looked up, so it is also the ID reported if that lookup fails.
    int id;
    missingId: {
      id = R.id.scan_tip;
      ImageView scanTip = ViewBindings.findChildViewById(rootView, id);
      if (scanTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ScanTipLayoutBinding((LinearLayout) rootView, scanTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
