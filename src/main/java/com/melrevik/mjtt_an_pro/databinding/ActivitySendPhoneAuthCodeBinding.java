/*
 * Binds the activity_send_phone_auth_code layout to typed fields. inflate creates the tree, and
 * bind finds each required child by id and passes the included title bar to ToolBarBinding.bind.
 * The private constructor keeps the results. The button, phone field, divider, title bar and three
 * text views must all exist, or bind throws and names the first absent id.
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

public final class ActivitySendPhoneAuthCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final DeletableEditText etPhone;

  @NonNull
  public final View line1;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A nested binding for the included title bar, so its children are reached through this field
   * instead of being looked up here.
   */
  @NonNull
  public final ToolBarBinding titleRegister;

  @NonNull
  public final TextView tvChooseCode;

  @NonNull
  public final TextView tvCodeInfo;

  @NonNull
  public final TextView tvShowMsg;

  private ActivitySendPhoneAuthCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetCode, @NonNull DeletableEditText etPhone, @NonNull View line1,
      @NonNull RelativeLayout rootLayout, @NonNull ToolBarBinding titleRegister,
      @NonNull TextView tvChooseCode, @NonNull TextView tvCodeInfo, @NonNull TextView tvShowMsg) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etPhone = etPhone;
    this.line1 = line1;
    this.rootLayout = rootLayout;
    this.titleRegister = titleRegister;
    this.tvChooseCode = tvChooseCode;
    this.tvCodeInfo = tvCodeInfo;
    this.tvShowMsg = tvShowMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendPhoneAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPhoneAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually, so the binding always wraps the
    // layout root. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_send_phone_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPhoneAuthCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on a break it holds the id of the first missing view
    // in this order. For example, if btn_get_code is found but et_phone is not, the message names
    // et_phone.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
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

      // There is no lookup here because the root itself is used, so id is left unchanged and this
      // step never leads to the failure branch.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_register;
      View titleRegister = ViewBindings.findChildViewById(rootView, id);
      if (titleRegister == null) {
        break missingId;
      }
      // The included view found above is bound in turn, so the title bar's children are resolved
      // by ToolBarBinding instead of by this method.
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

      id = R.id.tv_show_msg;
      TextView tvShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMsg == null) {
        break missingId;
      }

      return new ActivitySendPhoneAuthCodeBinding((RelativeLayout) rootView, btnGetCode, etPhone,
          line1, rootLayout, binding_titleRegister, tvChooseCode, tvCodeInfo, tvShowMsg);
    }
    // Converts the failing id into its resource name, so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
