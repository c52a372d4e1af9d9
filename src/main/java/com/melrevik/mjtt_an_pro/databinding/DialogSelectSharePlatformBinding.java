/*
 * Holds typed references to the views of the dialog_select_share_platform layout: a LinearLayout
 * root, a cancel Button, an ImageView, a nested LinearLayout and six TextViews. Callers reach bind
 * either directly with an already inflated view or through the inflate overloads. bind resolves
 * all nine children by id and throws on the first one absent; otherwise it builds the binding
 * through the private constructor. The fields are final, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogSelectSharePlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivPlayPageShare;

  @NonNull
  public final LinearLayout llSharePlatform;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQzone;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatCircle;

  @NonNull
  public final TextView tvWeibo;

  /**
   * Private and unchecked: it stores what bind passes, and bind only calls it once every argument
   * is non-null.
   */
  private DialogSelectSharePlatformBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView ivPlayPageShare,
      @NonNull LinearLayout llSharePlatform, @NonNull TextView tvFacebook, @NonNull TextView tvQq,
      @NonNull TextView tvQzone, @NonNull TextView tvWechat, @NonNull TextView tvWechatCircle,
      @NonNull TextView tvWeibo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivPlayPageShare = ivPlayPageShare;
    this.llSharePlatform = llSharePlatform;
    this.tvFacebook = tvFacebook;
    this.tvQq = tvQq;
    this.tvQzone = tvQzone;
    this.tvWechat = tvWechat;
    this.tvWechatCircle = tvWechatCircle;
    this.tvWeibo = tvWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root. When attachToParent is true the addView call below
    // does it, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_select_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSharePlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in the order btn_cancel, iv_play_page_share, ll_share_platform, then the
    // six TextViews. With tv_qzone and tv_weibo both missing, id stops at tv_qzone and that name
    // is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_play_page_share;
      // findChildViewById returns the generic type, so a view with this id that is not an
      // ImageView raises ClassCastException at this assignment rather than giving null.
      ImageView ivPlayPageShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPageShare == null) {
        break missingId;
      }

      id = R.id.ll_share_platform;
      LinearLayout llSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (llSharePlatform == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qzone;
      TextView tvQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvQzone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_circle;
      TextView tvWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibo == null) {
        break missingId;
      }

      // Requires a LinearLayout at the root; another root type throws ClassCastException here.
      return new DialogSelectSharePlatformBinding((LinearLayout) rootView, btnCancel,
          ivPlayPageShare, llSharePlatform, tvFacebook, tvQq, tvQzone, tvWechat, tvWechatCircle,
          tvWeibo);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.melrevik.mjtt_an_pro:id/tv_weibo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
