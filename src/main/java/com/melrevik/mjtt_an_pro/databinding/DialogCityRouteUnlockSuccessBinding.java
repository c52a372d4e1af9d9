/*
 * Wraps the dialog_city_route_unlock_success layout, a RelativeLayout root, in an object with
 * typed fields for two image views and llInfo. inflate builds the tree and passes it to bind. bind
 * looks up the three children in order and throws for the first one absent. Here llInfo is a
 * RelativeLayout, while dialog_choose_pay_platform binds ll_info as a LinearLayout; each binding
 * takes the view class from its own layout.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogCityRouteUnlockSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final RelativeLayout llInfo;

  private DialogCityRouteUnlockSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull RelativeLayout llInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityRouteUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityRouteUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root for bind; attaching is done
    // by hand afterwards if asked.
    View root = inflater.inflate(R.layout.dialog_city_route_unlock_success, parent, false);
    // A null parent with attachToParent true fails on addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityRouteUnlockSuccessBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.ll_info;
      // The generic lookup returns whatever view carries ll_info, typed here as RelativeLayout. If
      // the layout declared another class under this ID, the failure would be a
      // ClassCastException, not this null check.
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // Needs a RelativeLayout as the layout's root element; otherwise ClassCastException is
      // thrown after all three lookups succeed.
      return new DialogCityRouteUnlockSuccessBinding((RelativeLayout) rootView, ivClose, ivTopImg,
          llInfo);
    }
    // For example, if iv_close and iv_top_img are found but ll_info is not, id is R.id.ll_info and
    // its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
