/*
 * Binds the ac_setting layout's five required views under a LinearLayout root: an ImageView, a
 * RelativeLayout, a TextView and two SwitchView instances. Callers use an inflate overload or call
 * bind on an existing tree. bind looks the ids up in order and either returns the binding or
 * throws with the name of the first id not found.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

import com.melrevik.mjtt_an_pro.wight.SwitchView;

public final class AcSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final TextView tvAboutCleanCache;

  /**
   * viewSwitch1 and viewSwitch2 are separate views with the ids view_switch1 and view_switch2;
   * both must be present for binding to succeed.
   */
  @NonNull
  public final SwitchView viewSwitch1;

  @NonNull
  public final SwitchView viewSwitch2;

  private AcSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogout,
      @NonNull RelativeLayout rlAccount, @NonNull TextView tvAboutCleanCache,
      @NonNull SwitchView viewSwitch1, @NonNull SwitchView viewSwitch2) {
    this.rootView = rootView;
    this.ivLogout = ivLogout;
    this.rlAccount = rlAccount;
    this.tvAboutCleanCache = tvAboutCleanCache;
    this.viewSwitch1 = viewSwitch1;
    this.viewSwitch2 = viewSwitch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root, not the parent; attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.ac_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSettingBinding bind(@NonNull View rootView) {
    // id holds the first view that was missing when the block is left early.
    int id;
    // Lookups run in field order, and the first null result breaks out with id set to that view's
    // id. For example, with iv_logout and rl_account present but tv_about_clean_cache absent, the
    // error names tv_about_clean_cache and neither switch is looked up.
    missingId: {
      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.tv_about_clean_cache;
      TextView tvAboutCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCleanCache == null) {
        break missingId;
      }

      id = R.id.view_switch1;
      SwitchView viewSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch1 == null) {
        break missingId;
      }

      id = R.id.view_switch2;
      SwitchView viewSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a root of a different
      // class throws ClassCastException.
      return new AcSettingBinding((LinearLayout) rootView, ivLogout, rlAccount, tvAboutCleanCache,
          viewSwitch1, viewSwitch2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
