/*
 * Binds the dialog_share_with_title layout: a RelativeLayout root with a title TextView and two
 * more TextViews. bind resolves the three children and only then constructs the binding, so a
 * caller gets either all views or an exception. The inflate overloads just create the root and
 * hand it to bind.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogShareWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatMoment;

  private DialogShareWithTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShareTitle, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatMoment) {
    this.rootView = rootView;
    this.tvShareTitle = tvShareTitle;
    this.tvWechat = tvWechat;
    this.tvWechatMoment = tvWechatMoment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only provides layout params. Attaching is left to
    // addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_share_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order tv_share_title, tv_wechat, tv_wechat_moment. If the title is
    // present but both others are missing, only tv_wechat is named.
    missingId: {
      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_moment;
      TextView tvWechatMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatMoment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogShareWithTitleBinding((RelativeLayout) rootView, tvShareTitle, tvWechat,
          tvWechatMoment);
    }
    // Resolves to a name such as com.melrevik.mjtt_an_pro:id/tv_wechat_moment for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
