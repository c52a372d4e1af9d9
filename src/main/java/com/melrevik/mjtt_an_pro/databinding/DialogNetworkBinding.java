/*
 * Binds layout dialog_network, whose LinearLayout root holds a back image button and a retry
 * button, to final fields. bind looks up both buttons by id and throws if either is absent. The
 * root is exposed twice, through getRoot and through lLayoutBg.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dialogNetworkBack;

  @NonNull
  public final Button dialogNetworkRetry;

  /**
   * lLayoutBg is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  private DialogNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogNetworkBack, @NonNull Button dialogNetworkRetry,
      @NonNull LinearLayout lLayoutBg) {
    this.rootView = rootView;
    this.dialogNetworkBack = dialogNetworkBack;
    this.dialogNetworkRetry = dialogNetworkRetry;
    this.lLayoutBg = lLayoutBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so inflate returns the layout's own root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_network_back;
      ImageButton dialogNetworkBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogNetworkBack == null) {
        break missingId;
      }

      id = R.id.dialog_network_retry;
      // findChildViewById infers its result type from the variable, so an element with this id
      // that is not a Button fails with ClassCastException on this assignment, not with the
      // missing-view exception.
      Button dialogNetworkRetry = ViewBindings.findChildViewById(rootView, id);
      if (dialogNetworkRetry == null) {
        break missingId;
      }

      // The root layout doubles as the background layout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as lLayoutBg, so both fields refer to
      // one LinearLayout.
      return new DialogNetworkBinding((LinearLayout) rootView, dialogNetworkBack,
          dialogNetworkRetry, lLayoutBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
