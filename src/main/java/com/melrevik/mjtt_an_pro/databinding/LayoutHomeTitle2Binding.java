/*
 * Inflates or wraps the layout_home_title2 view tree and exposes its RelativeLayout root and the
 * required TextView tv_name. The inflate overloads build the views and pass them to bind. bind
 * checks for the child and creates the holder.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutHomeTitle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so construction only happens in bind, once tvName is known to be non-null.
   */
  private LayoutHomeTitle2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.layout_home_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTitle2Binding bind(@NonNull View rootView) {
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    // A missing tv_name becomes a NullPointerException naming the resource. A root that is not a
    // RelativeLayout fails at the cast below.
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHomeTitle2Binding((RelativeLayout) rootView, tvName);
  }
}
