/*
 * Binds the activity_login layout: its root plus sixteen named children, a mix of TextViews,
 * ImageViews, LinearLayouts and one nested RelativeLayout. inflate creates the tree and hands it
 * to bind. bind checks for each child by id, in declaration order, and returns a new binding only
 * after all sixteen are found; otherwise it raises an exception naming the first id it could not
 * find. Callers then read the public final fields and getRoot, which never change for the life of
 * the object.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Stored as a RelativeLayout because bind casts the given root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeLogin;

  @NonNull
  public final ImageView ivLoginBack;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout otherLogin;

  @NonNull
  public final RelativeLayout rlLoginOther;

  /**
   * Declared as ImageView, matching the type bind assigns for tv_login_email, despite the tv
   * prefix it shares with the TextView fields; tvLoginFacebook below is the same.
   */
  @NonNull
  public final ImageView tvLoginEmail;

  @NonNull
  public final ImageView tvLoginFacebook;

  @NonNull
  public final TextView tvLoginHuaweilogin;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvLoginQqlogin;

  @NonNull
  public final TextView tvLoginWxlogin;

  @NonNull
  public final TextView tvLoginXiaomilogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final ImageView unSelect;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView zhengce;

  /**
   * Only bind calls this private constructor, so every field it assigns comes from a lookup that
   * already passed its null check.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeLogin,
      @NonNull ImageView ivLoginBack, @NonNull LinearLayout llRule,
      @NonNull LinearLayout otherLogin, @NonNull RelativeLayout rlLoginOther,
      @NonNull ImageView tvLoginEmail, @NonNull ImageView tvLoginFacebook,
      @NonNull TextView tvLoginHuaweilogin, @NonNull TextView tvLoginOther,
      @NonNull TextView tvLoginQqlogin, @NonNull TextView tvLoginWxlogin,
      @NonNull TextView tvLoginXiaomilogin, @NonNull TextView tvPhoneLogin,
      @NonNull ImageView unSelect, @NonNull TextView xieyi, @NonNull TextView zhengce) {
    this.rootView = rootView;
    this.codeLogin = codeLogin;
    this.ivLoginBack = ivLoginBack;
    this.llRule = llRule;
    this.otherLogin = otherLogin;
    this.rlLoginOther = rlLoginOther;
    this.tvLoginEmail = tvLoginEmail;
    this.tvLoginFacebook = tvLoginFacebook;
    this.tvLoginHuaweilogin = tvLoginHuaweilogin;
    this.tvLoginOther = tvLoginOther;
    this.tvLoginQqlogin = tvLoginQqlogin;
    this.tvLoginWxlogin = tvLoginWxlogin;
    this.tvLoginXiaomilogin = tvLoginXiaomilogin;
    this.tvPhoneLogin = tvPhoneLogin;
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
   * This overload uses no parent and no attaching, so the returned root is free to be placed by
   * the caller.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attaching are split. The inflater gets the parent only to produce fitting layout
   * params and is told not to attach; addView then attaches when requested, so the root is added
   * at most once.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws
    // NullPointerException, so callers should pass true only together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one from inflate. The root must be a
   * RelativeLayout and must contain every required id beneath it.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read after the block only when a break left it
    // pointing at the absent view.
    int id;
    // Each null check breaks out of this labeled block, skipping the constructor call. For
    // example, if un_select were absent, codeLogin through tvPhoneLogin would be found, the break
    // would leave id equal to R.id.un_select, and xieyi and zhengce would never be looked up.
    missingId: {
      id = R.id.code_login;
      TextView codeLogin = ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ImageView ivLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.other_login;
      LinearLayout otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.rl_login_other;
      RelativeLayout rlLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_login_email;
      ImageView tvLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEmail == null) {
        break missingId;
      }

      id = R.id.tv_login_facebook;
      ImageView tvLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tv_login_huaweilogin;
      TextView tvLoginHuaweilogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHuaweilogin == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_login_qqlogin;
      TextView tvLoginQqlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginQqlogin == null) {
        break missingId;
      }

      id = R.id.tv_login_wxlogin;
      TextView tvLoginWxlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWxlogin == null) {
        break missingId;
      }

      id = R.id.tv_login_xiaomilogin;
      TextView tvLoginXiaomilogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginXiaomilogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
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

      // The RelativeLayout cast is the last check; a root of another type throws
      // ClassCastException after all child lookups have succeeded.
      return new ActivityLoginBinding((RelativeLayout) rootView, codeLogin, ivLoginBack, llRule,
          otherLogin, rlLoginOther, tvLoginEmail, tvLoginFacebook, tvLoginHuaweilogin, tvLoginOther,
          tvLoginQqlogin, tvLoginWxlogin, tvLoginXiaomilogin, tvPhoneLogin, unSelect, xieyi,
          zhengce);
    }
    // Resolves the id to its resource name for the message, so the exception reads like Missing
    // required view with ID: package:id/un_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
