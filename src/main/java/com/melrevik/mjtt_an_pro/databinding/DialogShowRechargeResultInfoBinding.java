/*
 * Binds the dialog_show_recharge_result_info layout to a binding that holds its root and its
 * single required view, tv_show_info. inflate creates the tree, and bind either finds that view or
 * throws an exception naming its id.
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

/**
 * Use the {@link DialogShowRechargeResultInfoBinding#inflate} static method to create a new instance
 * of this class.
 */
@SuppressWarnings("unused")
public final class DialogShowRechargeResultInfoBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShowInfo;

  private DialogShowRechargeResultInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRechargeResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRechargeResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than the parent. Attaching,
    // when requested, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_show_recharge_result_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRechargeResultInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, a failure here always reports tv_show_info.
    missingId: {
      id = R.id.tv_show_info;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      return new DialogShowRechargeResultInfoBinding((RelativeLayout) rootView, tvShowInfo);
    }
    // Yields the name in package:id/entry form, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
