/*
 * Supplies typed references to the activity_change_pwd layout: a LinearLayout root with a Button
 * and three DeletableEditText fields. inflate builds the views and calls bind. bind checks all
 * four children by id in a fixed order and throws a NullPointerException naming the first absent
 * one. Otherwise it returns a binding with final references to them.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePwd;

  @NonNull
  public final DeletableEditText etAgainPwd;

  @NonNull
  public final DeletableEditText etNewPwd;

  @NonNull
  public final DeletableEditText etOldPwd;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePwd,
      @NonNull DeletableEditText etAgainPwd, @NonNull DeletableEditText etNewPwd,
      @NonNull DeletableEditText etOldPwd) {
    this.rootView = rootView;
    this.btnChangePwd = btnChangePwd;
    this.etAgainPwd = etAgainPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root; attaching to parent is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_change_pwd, et_again_pwd, et_new_pwd and then et_old_pwd, and only the
   * first absent id is reported.
   */
  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before the lookup; e.g. if the button exists but et_again_pwd does not, the
      // second break fires and the message names et_again_pwd.
      id = R.id.btn_change_pwd;
      Button btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.et_again_pwd;
      // The result's type comes from this assignment, so a view with this id that is not a
      // DeletableEditText throws ClassCastException here.
      DeletableEditText etAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      DeletableEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      DeletableEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      // All four views have been found; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityChangePwdBinding((LinearLayout) rootView, btnChangePwd, etAgainPwd,
          etNewPwd, etOldPwd);
    }
    // Resolves the failing id to its resource name so the exception names the absent view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
