/*
 * Binds the dialog_share_award layout, whose LinearLayout root holds one required TextView. bind
 * is the single place an instance is built, and both inflate overloads go through it.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogShareAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwardSize;

  private DialogShareAwardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAwardSize) {
    this.rootView = rootView;
    this.tvAwardSize = tvAwardSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. addView below does the attaching,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can reach the exception is tv_award_size.
    missingId: {
      id = R.id.tv_award_size;
      TextView tvAwardSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardSize == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogShareAwardBinding((LinearLayout) rootView, tvAwardSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
