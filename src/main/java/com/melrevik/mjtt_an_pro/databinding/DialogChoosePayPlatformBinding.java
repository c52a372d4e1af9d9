/*
 * Wraps the dialog_choose_pay_platform layout, under a FrameLayout root, in an object with eleven
 * typed child fields: dialog1 and dialog2, three image views, the llInfo row and five text views.
 * inflate builds the tree and passes it to bind. bind resolves each child ID in a fixed order and
 * calls the private constructor only when all eleven are found. Every field is final and set once,
 * so each binding holds the views of exactly one inflated tree.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogChoosePayPlatformBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which the ViewBinding interface
   * requires. The children are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout dialog1;

  /**
   * dialog2 is found by searching among the root's children, so it is never the same object that
   * getRoot returns, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout dialog2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPaypalPay;

  @NonNull
  public final TextView tvWechatPay;

  private DialogChoosePayPlatformBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout dialog1, @NonNull FrameLayout dialog2, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose2, @NonNull ImageView ivTopImg, @NonNull LinearLayout llInfo,
      @NonNull TextView tvAlipay, @NonNull TextView tvNo, @NonNull TextView tvOk,
      @NonNull TextView tvPaypalPay, @NonNull TextView tvWechatPay) {
    this.rootView = rootView;
    this.dialog1 = dialog1;
    this.dialog2 = dialog2;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
    this.tvAlipay = tvAlipay;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvPaypalPay = tvPaypalPay;
    this.tvWechatPay = tvWechatPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params on the root element are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflating with it true would return the parent rather
    // than the layout's root. Attaching is done separately below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_choose_pay_platform, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayPlatformBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor arguments. If both dialog_1 and tv_ok
      // are missing, the exception names dialog_1, because the block exits at the first null.
      id = R.id.dialog_1;
      RelativeLayout dialog1 = ViewBindings.findChildViewById(rootView, id);
      if (dialog1 == null) {
        break missingId;
      }

      id = R.id.dialog_2;
      FrameLayout dialog2 = ViewBindings.findChildViewById(rootView, id);
      if (dialog2 == null) {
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

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_paypal_pay;
      TextView tvPaypalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPaypalPay == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay;
      TextView tvWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; otherwise
      // ClassCastException is thrown after all the lookups have succeeded.
      return new DialogChoosePayPlatformBinding((FrameLayout) rootView, dialog1, dialog2, ivClose,
          ivClose2, ivTopImg, llInfo, tvAlipay, tvNo, tvOk, tvPaypalPay, tvWechatPay);
    }
    // id holds the last ID assigned before the break. For example, if tv_alipay is found but tv_no
    // is not, it is R.id.tv_no, and getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
