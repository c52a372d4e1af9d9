/*
 * Gives the share popup layout typed fields for its LinearLayout root, a FrameLayout close control
 * and four TextView share targets. bind looks up the five children in a fixed sequence, writing
 * each id to a shared local before the lookup so the failure path can name whichever view was
 * missing. Both inflate overloads end in bind, and the private constructor only receives views
 * that were all found.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class LayoutSharePointInfoPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the assignment at lookup requires the view with id iv_close to be a
   * FrameLayout or it throws ClassCastException.
   */
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechatCircle;

  @NonNull
  public final TextView tvWechatFriend;

  private LayoutSharePointInfoPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ivClose, @NonNull TextView tvGallery, @NonNull TextView tvQq,
      @NonNull TextView tvWechatCircle, @NonNull TextView tvWechatFriend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGallery = tvGallery;
    this.tvQq = tvQq;
    this.tvWechatCircle = tvWechatCircle;
    this.tvWechatFriend = tvWechatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePointInfoPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePointInfoPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only to build layout parameters. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_share_point_info_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePointInfoPopwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Five lookups, each guarded by a break, and the first null aborts the block. For instance, a
    // missing tv_qq leaves id at R.id.tv_qq and skips the two remaining searches.
    missingId: {
      id = R.id.iv_close;
      FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wechat_circle;
      TextView tvWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_friend;
      TextView tvWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatFriend == null) {
        break missingId;
      }

      return new LayoutSharePointInfoPopwindowBinding((LinearLayout) rootView, ivClose, tvGallery,
          tvQq, tvWechatCircle, tvWechatFriend);
    }
    // The shared id variable is what lets one failure path serve all five lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
