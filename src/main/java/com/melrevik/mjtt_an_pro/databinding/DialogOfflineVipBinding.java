/*
 * Binds the dialog_offline_vip layout, whose FrameLayout root holds four text views, two image
 * views and two nested FrameLayouts. inflate builds the tree and passes it to bind. bind checks
 * the eight children in a fixed order and either returns a fully populated binding or throws,
 * naming the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogOfflineVipBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView dowF;

  @NonNull
  public final TextView dowP;

  /**
   * A separate view from ivClose2: each is looked up by its own id, iv_close and iv_close2, and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final FrameLayout noVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vipLayout;

  private DialogOfflineVipBinding(@NonNull FrameLayout rootView, @NonNull TextView coin,
      @NonNull TextView dowF, @NonNull TextView dowP, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose2, @NonNull FrameLayout noVip, @NonNull TextView tvTitle,
      @NonNull FrameLayout vipLayout) {
    this.rootView = rootView;
    this.coin = coin;
    this.dowF = dowF;
    this.dowP = dowP;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.noVip = noVip;
    this.tvTitle = tvTitle;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the dialog_offline_vip root rather than parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_offline_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineVipBinding bind(@NonNull View rootView) {
    int id;
    // There are eight lookups, each preceded by setting id. If dow_p is absent, coin and dow_f are
    // found first, then the break leaves id at dow_p and the exception names it.
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.dow_f;
      TextView dowF = ViewBindings.findChildViewById(rootView, id);
      if (dowF == null) {
        break missingId;
      }

      id = R.id.dow_p;
      TextView dowP = ViewBindings.findChildViewById(rootView, id);
      if (dowP == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.no_vip;
      FrameLayout noVip = ViewBindings.findChildViewById(rootView, id);
      if (noVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      FrameLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new DialogOfflineVipBinding((FrameLayout) rootView, coin, dowF, dowP, ivClose, ivClose2,
          noVip, tvTitle, vipLayout);
    }
    // Turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
