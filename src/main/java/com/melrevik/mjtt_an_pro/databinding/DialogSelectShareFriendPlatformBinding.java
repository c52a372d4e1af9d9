/*
 * Holds typed references to the views of the dialog_select_share_friend_platform layout: a
 * RelativeLayout root, a cancel Button and three TextViews. Instances are built only by bind,
 * which both inflate overloads reach. bind checks that all four children exist before calling the
 * private constructor, so the final public fields are never null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogSelectShareFriendPlatformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  private DialogSelectShareFriendPlatformBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView tvCircle, @NonNull TextView tvQq,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvCircle = tvCircle;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectShareFriendPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShareFriendPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_share_friend_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShareFriendPlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in declaration order, and the first to return null leaves its id
    // behind. For example, if tv_qq and tv_wechat are both missing, tv_qq is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout root is a RelativeLayout.
      return new DialogSelectShareFriendPlatformBinding((RelativeLayout) rootView, btnCancel,
          tvCircle, tvQq, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
