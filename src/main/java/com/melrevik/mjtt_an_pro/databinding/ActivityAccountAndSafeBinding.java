/*
 * Binds the activity_account_and_safe layout to nine typed views, five RelativeLayout rows and
 * four TextViews, under a LinearLayout root. inflate builds the tree and defers to bind, which
 * resolves all nine ids in declaration order. A binding is created only if every view is found;
 * otherwise a NullPointerException names the first missing id. The fields are final and set once
 * in the private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;


public final class ActivityAccountAndSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final RelativeLayout rlChangeUnre;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlWechart;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvQqStatus;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWechatStatus;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAccountAndSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChangePwd, @NonNull RelativeLayout rlChangeUnre,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlQq,
      @NonNull RelativeLayout rlWechart, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvQqStatus, @NonNull TextView tvTemp, @NonNull TextView tvWechatStatus) {
    this.rootView = rootView;
    this.rlChangePwd = rlChangePwd;
    this.rlChangeUnre = rlChangeUnre;
    this.rlPhone = rlPhone;
    this.rlQq = rlQq;
    this.rlWechart = rlWechart;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvQqStatus = tvQqStatus;
    this.tvTemp = tvTemp;
    this.tvWechatStatus = tvWechatStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, which leaves the caller to add getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_account_and_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding bind(@NonNull View rootView) {
    // id holds the first view that was missing when the block is left early.
    int id;
    // Nine lookups in sequence share one exit: each assigns id before searching, so a break
    // carries the failing id out of the block. For example, if only tv_temp is absent, the first
    // seven lookups succeed, id becomes R.id.tv_temp, and tv_wechat_status is never checked.
    missingId: {
      id = R.id.rl_change_pwd;
      RelativeLayout rlChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePwd == null) {
        break missingId;
      }

      id = R.id.rl_change_unre;
      RelativeLayout rlChangeUnre = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeUnre == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_wechart;
      RelativeLayout rlWechart = ViewBindings.findChildViewById(rootView, id);
      if (rlWechart == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_qq_status;
      TextView tvQqStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQqStatus == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_wechat_status;
      TextView tvWechatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatStatus == null) {
        break missingId;
      }

      // All nine views are non-null here, matching the @NonNull fields.
      return new ActivityAccountAndSafeBinding((LinearLayout) rootView, rlChangePwd, rlChangeUnre,
          rlPhone, rlQq, rlWechart, tvPhoneNumber, tvQqStatus, tvTemp, tvWechatStatus);
    }
    // getResourceName turns the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
