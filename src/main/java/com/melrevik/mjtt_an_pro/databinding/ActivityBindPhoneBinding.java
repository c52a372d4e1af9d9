/*
 * Binds the activity_bind_phone layout to a holder of typed view references, with a RelativeLayout
 * root. inflate creates the view tree and hands it to bind, while bind alone serves trees inflated
 * elsewhere. bind finds eleven required children in order, wraps the included title_register view
 * in a ToolBarBinding, and on the first absent id throws a NullPointerException naming it.
 * Otherwise it builds the binding through the private constructor.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.DeletableEditText;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; its RelativeLayout type comes from the cast in bind, which runs
   * only after every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final DeletableEditText etCode;

  @NonNull
  public final DeletableEditText etPhone;

  /**
   * Typed only as View, so it offers no widget-specific methods without a cast; bind checks only
   * that it exists.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A nested binding for the included toolbar, so the included layout's children are reached
   * through this field and not by id here.
   */
  @NonNull
  public final ToolBarBinding titleRegister;

  @NonNull
  public final TextView tvChooseCode;

  @NonNull
  public final TextView tvCodeInfo;

  @NonNull
  public final TextView tvIgnoreBindPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvShowMsg;

  /**
   * Callable only from bind, which has already rejected any missing view; no check is repeated
   * here.
   */
  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull DeletableEditText etCode, @NonNull DeletableEditText etPhone, @NonNull View line1,
      @NonNull View line2, @NonNull ToolBarBinding titleRegister, @NonNull TextView tvChooseCode,
      @NonNull TextView tvCodeInfo, @NonNull TextView tvIgnoreBindPhone,
      @NonNull TextView tvSendCode, @NonNull TextView tvShowMsg) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.line1 = line1;
    this.line2 = line2;
    this.titleRegister = titleRegister;
    this.tvChooseCode = tvChooseCode;
    this.tvCodeInfo = tvCodeInfo;
    this.tvIgnoreBindPhone = tvIgnoreBindPhone;
    this.tvSendCode = tvSendCode;
    this.tvShowMsg = tvShowMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout's own root, while
    // parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and reports only the first one that is absent; later views
   * are not checked once one is missing.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The generic lookup takes its type from this assignment, so a view with this id of another
      // class fails with ClassCastException here rather than in the constructor.
      DeletableEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      DeletableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.title_register;
      View titleRegister = ViewBindings.findChildViewById(rootView, id);
      if (titleRegister == null) {
        break missingId;
      }
      // Wrapping happens as soon as the included root is found, before the remaining TextView
      // lookups.
      ToolBarBinding binding_titleRegister = ToolBarBinding.bind(titleRegister);

      id = R.id.tv_choose_code;
      TextView tvChooseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCode == null) {
        break missingId;
      }

      id = R.id.tv_code_info;
      TextView tvCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_ignore_bind_phone;
      TextView tvIgnoreBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_show_msg;
      TextView tvShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMsg == null) {
        break missingId;
      }

      // All eleven lookups have succeeded here; the cast throws ClassCastException unless rootView
      // is a RelativeLayout.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, btnNext, etCode, etPhone,
          line1, line2, binding_titleRegister, tvChooseCode, tvCodeInfo, tvIgnoreBindPhone,
          tvSendCode, tvShowMsg);
    }
    // The numeric id still holds the value set just before the failed lookup, e.g.
    // R.id.tv_send_code if only that view is absent, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
