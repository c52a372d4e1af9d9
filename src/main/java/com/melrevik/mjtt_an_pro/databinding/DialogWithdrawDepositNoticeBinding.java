/*
 * Inflates or wraps the dialog_withdraw_deposit_notice layout and exposes its RelativeLayout root
 * together with five children: two ImageViews, a nested RelativeLayout (llInfo) and two TextViews.
 * Both inflate overloads funnel into bind. bind checks the five ids in a fixed order and stops at
 * the first one that is missing, so a holder exists only when every child was found. The root and
 * the children are read-only after construction, so callers change the views through these
 * references rather than by replacing them.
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

public final class DialogWithdrawDepositNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  /**
   * Although named llInfo, this is a RelativeLayout, and the lookup in bind is typed to match.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvNoticeInfo;

  private DialogWithdrawDepositNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull RelativeLayout llInfo,
      @NonNull TextView tv11, @NonNull TextView tvNoticeInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
    this.tv11 = tv11;
    this.tvNoticeInfo = tvNoticeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawDepositNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawDepositNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself, while the parent, when it
    // is given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_withdraw_deposit_notice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawDepositNoticeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The five lookups run in this order: iv_close, iv_top_img, ll_info, tv_11, tv_notice_info.
    // If, for example, ll_info and tv_notice_info are both missing, the exception names ll_info,
    // and the remaining lookups never run.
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
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_notice_info;
      TextView tvNoticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogWithdrawDepositNoticeBinding((RelativeLayout) rootView, ivClose, ivTopImg,
          llInfo, tv11, tvNoticeInfo);
    }
    // getResourceName turns the int id into its package:type/entry form for the message; an id
    // that is unknown to Resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
