/*
 * Holds typed references to the views of the dialog_input_invite_code layout: an EditText under
 * et_invite_code, the cancel and ok TextViews, a close ImageView and the containers around them.
 * Callers obtain it through inflate or bind. bind checks all eight ids in turn and builds the
 * binding only when each one resolves; otherwise it throws naming the first missing id.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogInputInviteCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final LinearLayout inputTip;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed RelativeLayout, while DialogGetRewardBinding types ll_info as LinearLayout; since the
   * lookup result is cast to the declared type on assignment, the view under this id in this
   * layout must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogInputInviteCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInviteCode, @NonNull LinearLayout inputTip, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llInfo, @NonNull LinearLayout llInput, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.inputTip = inputTip;
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.llInput = llInput;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters, and the root
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_invite_code, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInviteCodeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup, so when a break fires, id names the view just
    // missed; with et_invite_code present and input_tip absent, the message names input_tip.
    missingId: {
      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.input_tip;
      LinearLayout inputTip = ViewBindings.findChildViewById(rootView, id);
      if (inputTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInputInviteCodeBinding((RelativeLayout) rootView, etInviteCode, inputTip,
          ivClose, llInfo, llInput, tvCancel, tvOk, tvTitle);
    }
    // Resources.getResourceName maps the integer back to its package:id/name form, which concat
    // appends to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
