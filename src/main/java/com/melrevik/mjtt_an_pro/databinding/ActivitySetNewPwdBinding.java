/*
 * Binds the activity_set_new_pwd layout: the next button, the new-password field, a divider view
 * and an included title bar. inflate builds the tree and passes it to bind, which resolves each id
 * in order and wraps the title bar in its own ToolBarBinding. bind throws if any of them is
 * absent.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivitySetNewPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final DeletableEditText etNewPwd;

  @NonNull
  public final View line2;

  /**
   * The included title bar is wrapped in its own binding and is not exposed as a plain View.
   */
  @NonNull
  public final ToolBarBinding titleSetNewPwd;

  private ActivitySetNewPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull DeletableEditText etNewPwd, @NonNull View line2,
      @NonNull ToolBarBinding titleSetNewPwd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etNewPwd = etNewPwd;
    this.line2 = line2;
    this.titleSetNewPwd = titleSetNewPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation so that bind receives the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is updated before each one. If btn_next exists but
    // et_new_pwd does not, id stays R.id.et_new_pwd, and that name is what the exception reports.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      DeletableEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title_set_new_pwd;
      View titleSetNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (titleSetNewPwd == null) {
        break missingId;
      }
      // Runs only after title_set_new_pwd was found, so ToolBarBinding.bind never receives null
      // from this method.
      ToolBarBinding binding_titleSetNewPwd = ToolBarBinding.bind(titleSetNewPwd);

      // The root is cast to RelativeLayout; a layout with a different root type fails with a
      // ClassCastException.
      return new ActivitySetNewPwdBinding((RelativeLayout) rootView, btnNext, etNewPwd, line2,
          binding_titleSetNewPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
