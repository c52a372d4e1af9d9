/*
 * Holds typed references to the views of the dialog_search layout: the root LinearLayout, cancel
 * and search buttons, a DeletableEditText, a RadioGroup and two RadioButton fields. Both inflate
 * overloads end in bind. bind looks up every child by id and only then calls the private
 * constructor, so each public field is set once and is never null afterwards.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final DeletableEditText etSearch;

  @NonNull
  public final RadioButton rbtnName;

  @NonNull
  public final RadioButton rbtnNum;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSearch, @NonNull DeletableEditText etSearch,
      @NonNull RadioButton rbtnName, @NonNull RadioButton rbtnNum, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.rbtnName = rbtnName;
    this.rbtnNum = rbtnNum;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here; parent only supplies layout params for the root.
    // Attaching happens via addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out, so if btn_cancel and rg_type are
    // both absent, only btn_cancel is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      DeletableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rbtn_name;
      RadioButton rbtnName = ViewBindings.findChildViewById(rootView, id);
      if (rbtnName == null) {
        break missingId;
      }

      id = R.id.rbtn_num;
      RadioButton rbtnNum = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNum == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new DialogSearchBinding((LinearLayout) rootView, btnCancel, btnSearch, etSearch,
          rbtnName, rbtnNum, rgType);
    }
    // Yields the full name, e.g. com.melrevik.mjtt_an_pro:id/rg_type, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
