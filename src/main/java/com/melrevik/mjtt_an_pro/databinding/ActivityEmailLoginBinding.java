/*
 * Binds the four required children of R.layout.activity_email_login under a LinearLayout root: a
 * Button, two DeletableEditText fields and a TextView. inflate creates the tree and passes its
 * root to bind. bind checks btn_login, et_email, et_pwd and tv_forget_pwd in that order and throws
 * a NullPointerException naming the first one not found. Only a fully found set reaches the
 * private constructor, so every public field is non-null.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivityEmailLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final DeletableEditText etEmail;

  @NonNull
  public final DeletableEditText etPwd;

  @NonNull
  public final TextView tvForgetPwd;

  private ActivityEmailLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull DeletableEditText etEmail, @NonNull DeletableEditText etPwd,
      @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply parent's LayoutParams to the root
    // while still returning the root itself. The manual addView below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      DeletableEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      // Both edit fields are assigned as DeletableEditText through the lookup's generic result, so
      // an id held by a view of another type fails with ClassCastException rather than with the
      // missing-view error.
      DeletableEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      return new ActivityEmailLoginBinding((LinearLayout) rootView, btnLogin, etEmail, etPwd,
          tvForgetPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
