/*
 * Gives typed access to the five required child views of the tips_center_dialog layout, whose root
 * is a RelativeLayout. Both inflate methods build the view tree and hand its root to bind. bind
 * looks up each child by ID in a fixed order and either returns a binding holding all of them or
 * throws, naming the first ID it could not find.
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


public final class TipsCenterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView center;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvOkNow;

  private TipsCenterDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView center,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull TextView tips,
      @NonNull TextView tvOkNow) {
    this.rootView = rootView;
    this.center = center;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.tips = tips;
    this.tvOkNow = tvOkNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout parameters and
    // addView does the attaching. Passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.tips_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsCenterDialogBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup failed, and the error message below reads
    // it from here.
    int id;
    missingId: {
      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_ok_now;
      TextView tvOkNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOkNow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with a ClassCastException.
      return new TipsCenterDialogBinding((RelativeLayout) rootView, center, ivClose, ivTopImg, tips,
          tvOkNow);
    }
    // Only a break reaches this line. For example, if center is found but iv_close is not, id
    // equals R.id.iv_close and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
