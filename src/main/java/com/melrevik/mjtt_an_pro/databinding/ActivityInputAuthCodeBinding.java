/*
 * Binds the activity_input_auth_code layout, a button, a DeletableEditText, a plain View, two
 * TextViews and an included title bar, under a RelativeLayout root. Both inflate overloads build
 * the tree and call bind, which looks each view up by ID in a fixed order and throws at the first
 * one absent. The title bar is wrapped by ToolBarBinding.bind as soon as it is found, so that
 * nested binding is built before the two text views are checked.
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

/**
 * A view binding class for the layout R.layout.activity_input_auth_code.
 */
@SuppressWarnings("unused")
public final class ActivityInputAuthCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final DeletableEditText etCode;

  /**
   * Held as a plain View, so only the methods of View are available on it without a cast.
   */
  @NonNull
  public final View line1;

  /**
   * A nested binding, not a view; the bar's own children are reached through this ToolBarBinding.
   */
  @NonNull
  public final ToolBarBinding titleInput;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvShowPhoneInfo;

  private ActivityInputAuthCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull DeletableEditText etCode, @NonNull View line1, @NonNull ToolBarBinding titleInput,
      @NonNull TextView tvSendCode, @NonNull TextView tvShowPhoneInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.line1 = line1;
    this.titleInput = titleInput;
    this.tvSendCode = tvSendCode;
    this.tvShowPhoneInfo = tvShowPhoneInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_input_auth_code
   * without attaching it to a parent.
   */
  @NonNull
  public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,  false);
  }

  /**
   * Inflate the layout given by the R.layout{@code .}activity_input_auth_code.
   */
  @NonNull
  public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; when attachToParent is true, the add is done by the
    // next step, before bind runs.
    View root = inflater.inflate(R.layout.activity_input_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in rootView to a new instance of
   * ActivityInputAuthCodeBinding.
   */
  @NonNull
  public static ActivityInputAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      DeletableEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.title_input;
      // Looked up as a plain View, since it only has to exist before being handed to
      // ToolBarBinding.bind.
      View titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }
      // Anything ToolBarBinding.bind throws leaves this method at once, before tv_send_code and
      // tv_show_phone_info are looked up.
      ToolBarBinding binding_titleInput = ToolBarBinding.bind(titleInput);

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_show_phone_info;
      TextView tvShowPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhoneInfo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityInputAuthCodeBinding((RelativeLayout) rootView, btnNext, etCode, line1,
          binding_titleInput, tvSendCode, tvShowPhoneInfo);
    }
    // id holds the ID of the first lookup that returned null, for example one ending in
    // "id/tv_send_code" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
