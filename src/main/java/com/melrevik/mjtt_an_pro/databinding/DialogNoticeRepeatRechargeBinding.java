/*
 * Binds the dialog_notice_repeat_recharge layout, exposing its RelativeLayout root and four child
 * views as typed fields. The inflate overloads create the tree and delegate to bind. bind looks up
 * each child in the listed order and either constructs the binding or throws, naming the first id
 * it could not find.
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

public final class DialogNoticeRepeatRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot; each public field below is a view found by bind under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecharge;

  private DialogNoticeRepeatRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTemp, @NonNull TextView tvCancel, @NonNull TextView tvNotice,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivTemp = ivTemp;
    this.tvCancel = tvCancel;
    this.tvNotice = tvNotice;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeRepeatRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back detached, with no parent to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeRepeatRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned view is the inflated root in both
    // cases; passing true to the inflater would make it return the parent instead.
    View root = inflater.inflate(R.layout.dialog_notice_repeat_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeRepeatRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Control reaches the return below only when iv_temp, tv_cancel, tv_notice and tv_recharge
      // are all found; the first miss breaks out with id set to that lookup.
      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a RelativeLayout.
      return new DialogNoticeRepeatRechargeBinding((RelativeLayout) rootView, ivTemp, tvCancel,
          tvNotice, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
