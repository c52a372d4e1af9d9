/*
 * Binds the views of R.layout.activity_complete_info: a RelativeLayout root holding two
 * DeletableEditText fields, a Button, two plain Views, a LinearLayout and an included toolbar.
 * inflate builds the tree and defers to bind. bind finds the seven child ids in order, stops with
 * a NullPointerException at the first one missing, and otherwise builds the instance. The toolbar
 * is handled differently from the other children: its view is wrapped in its own ToolBarBinding
 * before it is stored.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivityCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final DeletableEditText etNickname;

  @NonNull
  public final DeletableEditText etPwd;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llRule;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolBarBinding titleCompleteInfo;

  private ActivityCompleteInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull DeletableEditText etNickname,
      @NonNull DeletableEditText etPwd, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llRule, @NonNull ToolBarBinding titleCompleteInfo) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etNickname = etNickname;
    this.etPwd = etPwd;
    this.line1 = line1;
    this.line2 = line2;
    this.llRule = llRule;
    this.titleCompleteInfo = titleCompleteInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still applies parent's LayoutParams to the root.
    // Attaching is done separately, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      // The lookup's generic return type decides the cast, so a view with this id that is not a
      // DeletableEditText fails here with ClassCastException, not as null.
      DeletableEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      DeletableEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.title_complete_info;
      View titleCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleCompleteInfo == null) {
        break missingId;
      }
      // Called only after the null check above, so ToolBarBinding.bind is never handed null; its
      // result replaces the raw view in the constructor call.
      ToolBarBinding binding_titleCompleteInfo = ToolBarBinding.bind(titleCompleteInfo);

      return new ActivityCompleteInfoBinding((RelativeLayout) rootView, btnRegister, etNickname,
          etPwd, line1, line2, llRule, binding_titleCompleteInfo);
    }
    // id holds the last id tried, which is the one that was missing. For example, a layout lacking
    // line_2 gives a message naming line_2, because btn_register through line_1 were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
