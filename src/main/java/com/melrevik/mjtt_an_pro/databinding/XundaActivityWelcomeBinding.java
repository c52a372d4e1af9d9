/*
 * Binds the xunda_activity_welcome layout, whose root is a LinearLayout, to typed fields for five
 * named children: an ImageView, a LinearLayout, a FrameLayout, a RelativeLayout and a TextView.
 * inflate builds the tree and passes its root to bind. bind resolves the five ids in order and
 * returns the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * whose message carries the resource name of the first id it could not find.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class XundaActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final LinearLayout llDevertise;

  /**
   * Typed FrameLayout, so the view with id ll_splash must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llSplash;

  @NonNull
  public final RelativeLayout rlDevertise;

  @NonNull
  public final TextView tvAdvertise;

  private XundaActivityWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdvertise, @NonNull LinearLayout llDevertise,
      @NonNull FrameLayout llSplash, @NonNull RelativeLayout rlDevertise,
      @NonNull TextView tvAdvertise) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.llDevertise = llDevertise;
    this.llSplash = llSplash;
    this.rlDevertise = rlDevertise;
    this.tvAdvertise = tvAdvertise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XundaActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root whose layout attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XundaActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // parent, so bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.xunda_activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XundaActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_advertise;
      ImageView ivAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.ll__devertise;
      LinearLayout llDevertise = ViewBindings.findChildViewById(rootView, id);
      if (llDevertise == null) {
        break missingId;
      }

      id = R.id.ll_splash;
      FrameLayout llSplash = ViewBindings.findChildViewById(rootView, id);
      if (llSplash == null) {
        break missingId;
      }

      id = R.id.rl_devertise;
      RelativeLayout rlDevertise = ViewBindings.findChildViewById(rootView, id);
      if (rlDevertise == null) {
        break missingId;
      }

      id = R.id.tv_advertise;
      TextView tvAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertise == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The cast of the root to LinearLayout
      // is the last check and throws ClassCastException if the root has another class.
      return new XundaActivityWelcomeBinding((LinearLayout) rootView, ivAdvertise, llDevertise,
          llSplash, rlDevertise, tvAdvertise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
