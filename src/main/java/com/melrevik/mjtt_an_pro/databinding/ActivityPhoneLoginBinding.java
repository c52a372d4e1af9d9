/*
 * Binds the thirteen required views of the activity_phone_login layout to final typed fields.
 * Compared with ActivityPhoneCodeLoginBinding, it has no btn_get_code or code_txt views and adds
 * tv_forget_pwd and tv_register, while sharing the other id names. inflate creates the tree and
 * forwards its root to bind. bind checks each id in a fixed order and builds the object only when
 * all are present. A missing id ends the checks and raises a NullPointerException carrying that
 * id's resource name.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Both inputs use the app's DeletableEditText type rather than a stock EditText, so its extra
   * methods are reachable without a cast.
   */
  @NonNull
  public final DeletableEditText etPassword;

  @NonNull
  public final DeletableEditText etPhone;

  @NonNull
  public final ImageView ivLoginBack;

  /**
   * line_1 and line_2 are kept as plain View references.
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
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ImageView unSelect;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView zhengce;

  /**
   * Private, so instances come only from bind, which passes views it has already found non-null.
   */
  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull DeletableEditText etPassword, @NonNull DeletableEditText etPhone,
      @NonNull ImageView ivLoginBack, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout rlLoginInfo, @NonNull TextView tvChooseCode,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister, @NonNull ImageView unSelect,
      @NonNull TextView xieyi, @NonNull TextView zhengce) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivLoginBack = ivLoginBack;
    this.line1 = line1;
    this.line2 = line2;
    this.rlLoginInfo = rlLoginInfo;
    this.tvChooseCode = tvChooseCode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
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
   * Inflates with no parent and without attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose: parent only contributes layout params, and the
    // explicit addView below attaches; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing view throws with root already attached to parent.
    return bind(root);
  }

  /**
   * Any tree with these ids can be bound, not just one from inflate; rootView has to be a
   * RelativeLayout for the cast in the return.
   */
  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the failing one; with
    // tv_forget_pwd and xieyi both absent, tv_forget_pwd is reported since it is checked ninth and
    // xieyi twelfth.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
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

      // Reached only when all thirteen views were found.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, btnLogin, etPassword, etPhone,
          ivLoginBack, line1, line2, rlLoginInfo, tvChooseCode, tvForgetPwd, tvRegister, unSelect,
          xieyi, zhengce);
    }
    // Converts the id to its full resource name, such as "<package>:id/tv_register", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
