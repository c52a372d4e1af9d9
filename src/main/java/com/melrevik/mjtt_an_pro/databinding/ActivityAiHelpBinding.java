/*
 * Inflates the activity_ai_help layout and binds its root RelativeLayout plus two required image
 * views, ivBack and ivImg, into final fields. inflate always routes through bind, which throws if
 * either view is missing.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityAiHelpBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to it.
   */
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivImg;

  private ActivityAiHelpBinding(RelativeLayout rootView, ImageView ivBack,
      ImageView ivImg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAiHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAiHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_ai_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiHelpBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // If iv_back is absent, break leaves id at that value and iv_img is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ActivityAiHelpBinding((RelativeLayout) rootView, ivBack, ivImg);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
