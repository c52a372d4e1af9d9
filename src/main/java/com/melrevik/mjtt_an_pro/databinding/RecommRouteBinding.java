/*
 * Binds the recomm_route layout, a LinearLayout root containing two images and three text views,
 * to final fields. The root is also exposed as roRoot. Callers get an instance from inflate or
 * bind, and bind checks the five children in field order, stopping with NullPointerException at
 * the first missing one. Because the fields are only assigned in the private constructor, every
 * view on a returned holder is non-null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class RecommRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowDesc;

  @NonNull
  public final ImageView roImg;

  /**
   * This field refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout roRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRo;

  @NonNull
  public final TextView tvRoTitle;

  private RecommRouteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowDesc,
      @NonNull ImageView roImg, @NonNull LinearLayout roRoot, @NonNull TextView tvDesc,
      @NonNull TextView tvRo, @NonNull TextView tvRoTitle) {
    this.rootView = rootView;
    this.ivShowDesc = ivShowDesc;
    this.roImg = roImg;
    this.roRoot = roRoot;
    this.tvDesc = tvDesc;
    this.tvRo = tvRo;
    this.tvRoTitle = tvRoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off so that attachToParent controls the single
    // addView call. A null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.recomm_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommRouteBinding bind(@NonNull View rootView) {
    // Before each lookup, id receives the ID about to be searched. After a break, it identifies
    // the child that was absent.
    int id;
    missingId: {
      id = R.id.iv_show_desc;
      ImageView ivShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDesc == null) {
        break missingId;
      }

      id = R.id.ro_img;
      ImageView roImg = ViewBindings.findChildViewById(rootView, id);
      if (roImg == null) {
        break missingId;
      }

      // The root fills roRoot directly with no search. The cast throws ClassCastException if the
      // supplied view is not a LinearLayout.
      LinearLayout roRoot = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ro;
      TextView tvRo = ViewBindings.findChildViewById(rootView, id);
      if (tvRo == null) {
        break missingId;
      }

      id = R.id.tv_ro_title;
      TextView tvRoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoTitle == null) {
        break missingId;
      }

      // The constructor receives the root as both rootView and roRoot.
      return new RecommRouteBinding((LinearLayout) rootView, ivShowDesc, roImg, roRoot, tvDesc,
          tvRo, tvRoTitle);
    }
    // The numeric ID is turned into its resource name so the message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
