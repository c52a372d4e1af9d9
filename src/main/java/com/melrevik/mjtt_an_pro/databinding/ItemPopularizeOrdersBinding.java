/*
 * Wraps the item_popularize_orders layout, whose root RelativeLayout is also exposed as rlInfo.
 * inflate creates the tree and passes it to bind. bind looks up one image and five text views in a
 * fixed order and stops at the first one that is absent. It then throws with that view's resource
 * name, or otherwise returns an instance that holds every view.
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

public final class ItemPopularizeOrdersBinding implements ViewBinding {
  /**
   * This is the same object as rlInfo when built through bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInto;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderReward;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  private ItemPopularizeOrdersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInto,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvName, @NonNull TextView tvOrderReward,
      @NonNull TextView tvTemp, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivInto = ivInto;
    this.rlInfo = rlInfo;
    this.tvName = tvName;
    this.tvOrderReward = tvOrderReward;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularizeOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularizeOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent affects only layout params. The
    // add below attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popularize_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularizeOrdersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_into;
      ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInto == null) {
        break missingId;
      }

      // No lookup is needed here because rlInfo is the root. A root of the wrong type throws
      // ClassCastException here, after iv_into has already been found.
      RelativeLayout rlInfo = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_reward;
      TextView tvOrderReward = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReward == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemPopularizeOrdersBinding((RelativeLayout) rootView, ivInto, rlInfo, tvName,
          tvOrderReward, tvTemp, tvTime, tvUser);
    }
    // id still holds the failed lookup. For example, if tv_time is absent, the message names
    // tv_time and tv_user is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
