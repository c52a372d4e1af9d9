/*
 * Binds the view_custon_tab layout, a RelativeLayout root holding an image view and two text
 * views, to a holder of final references. bind checks iv_tab_icon, tv_superscript and tv_tab_name
 * in that order and throws NullPointerException naming the first one that is missing.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ViewCustonTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvSuperscript;

  @NonNull
  public final TextView tvTabName;

  private ViewCustonTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvSuperscript, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvSuperscript = tvSuperscript;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left detached, then added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custon_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustonTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_superscript;
      TextView tvSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperscript == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ViewCustonTabBinding((RelativeLayout) rootView, ivTabIcon, tvSuperscript,
          tvTabName);
    }
    // Turns the numeric id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
