/*
 * Binds layout_guide_view: the layout is inflated, or an existing tree is given to bind. bind
 * looks up the iv_guide_img ImageView beneath the root and keeps it with the LinearLayout root in
 * final fields.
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

public final class LayoutGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuideImg;

  private LayoutGuideViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuideImg) {
    this.rootView = rootView;
    this.ivGuideImg = ivGuideImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always handed to the inflater, so the root is created but not attached; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup runs inside a labeled block; a null result breaks out to the code after it, which
    // reports the missing id instead of returning a half-filled binding.
    missingId: {
      id = R.id.iv_guide_img;
      ImageView ivGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImg == null) {
        break missingId;
      }

      return new LayoutGuideViewBinding((LinearLayout) rootView, ivGuideImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
