/*
 * Binds the thirteen required views of the activity_phone_code_login layout to final typed fields,
 * including the two DeletableEditText inputs and the button and text views around them. Callers
 * either inflate the layout here or pass an existing root to bind. In both cases bind looks up
 * every id in a fixed sequence and returns a new instance only if all are present. Otherwise it
 * stops at the first missing one and throws a NullPointerException naming it. The instance keeps
 * references to the live views and never reassigns them.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivityPhoneCodeLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn_get_code is typed as a FrameLayout rather than a Button, so callers see container methods;
   * a click listener set on it works as on any View.
   */
  @NonNull
  public final FrameLayout btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final DeletableEditText etPassword;

  @NonNull
  public final DeletableEditText etPhone;

  @NonNull
  public final ImageView ivLoginBack;

  /**
   * line_1 and line_2 are bound as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout rlLoginInfo;

  @NonNull
  public final TextView tvChooseCode;

  @NonNull
  public final ImageView unSelect;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView zhengce;

  /**
   * Private so every instance passes through bind's null checks first; the order of parameters
   * here matches the order of the lookups.
   */
  private ActivityPhoneCodeLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnGetCode, @NonNull Button btnLogin, @NonNull TextView codeTxt,
      @NonNull DeletableEditText etPassword, @NonNull DeletableEditText etPhone,
      @NonNull ImageView ivLoginBack, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout rlLoginInfo, @NonNull TextView tvChooseCode,
      @NonNull ImageView unSelect, @NonNull TextView xieyi, @NonNull TextView zhengce) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.codeTxt = codeTxt;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivLoginBack = ivLoginBack;
    this.line1 = line1;
    this.line2 = line2;
    this.rlLoginInfo = rlLoginInfo;
    this.tvChooseCode = tvChooseCode;
    this.unSelect = unSelect;
    this.xieyi = xieyi;
    this.zhengce = zhengce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below instead of the inflater; a true attachToParent with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while root is already inside parent.
    return bind(root);
  }

  /**
   * Works on a root obtained any way, such as one already set as content; the final cast requires
   * rootView to be a RelativeLayout.
   */
  @NonNull
  public static ActivityPhoneCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Thirteen lookups run in this order; if et_phone and zhengce were both missing, et_phone is
    // reported because it is checked fifth and zhengce last.
    missingId: {
      id = R.id.btn_get_code;
      FrameLayout btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.code_txt;
      TextView codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.et_password;
      DeletableEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      DeletableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ImageView ivLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rl_login_info;
      LinearLayout rlLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv_choose_code;
      TextView tvChooseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCode == null) {
        break missingId;
      }

      id = R.id.un_select;
      ImageView unSelect = ViewBindings.findChildViewById(rootView, id);
      if (unSelect == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.zhengce;
      TextView zhengce = ViewBindings.findChildViewById(rootView, id);
      if (zhengce == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast is the one step that can still
      // fail, when the root is not a RelativeLayout.
      return new ActivityPhoneCodeLoginBinding((RelativeLayout) rootView, btnGetCode, btnLogin,
          codeTxt, etPassword, etPhone, ivLoginBack, line1, line2, rlLoginInfo, tvChooseCode,
          unSelect, xieyi, zhengce);
    }
    // The numeric id becomes its package:id/entry name, so the exception text shows which view is
    // missing, e.g. "<package>:id/un_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
