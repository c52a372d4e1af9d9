/*
 * Binds the activity_withdraw_deposit_detail layout, whose root is a RelativeLayout, to a toolbar
 * view and eleven TextViews. Most of the TextViews come in pairs, such as tv_account with
 * tv_account_text and tv_state with tv_state_text; tv_money has no partner. bind resolves the
 * title view first and wraps it in a ToolBarBinding before any text view is looked up. Any absent
 * id stops bind and is reported by resource name in a NullPointerException.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityWithdrawDepositDetailBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the document's other bindings, this one is a RelativeLayout,
   * and bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountText;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeText;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailText;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeText;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateText;

  /**
   * Nearly every parameter is a TextView, so swapping two of them still compiles but silently
   * mixes up the fields. bind passes its locals in exactly this order, so any change here must be
   * mirrored there.
   */
  private ActivityWithdrawDepositDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolBarBinding title, @NonNull TextView tvAccount, @NonNull TextView tvAccountText,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeText, @NonNull TextView tvFail,
      @NonNull TextView tvFailText, @NonNull TextView tvMoney, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeText, @NonNull TextView tvState, @NonNull TextView tvStateText) {
    this.rootView = rootView;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvAccountText = tvAccountText;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeText = tvEndTimeText;
    this.tvFail = tvFail;
    this.tvFailText = tvFailText;
    this.tvMoney = tvMoney;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeText = tvStartTimeText;
    this.tvState = tvState;
    this.tvStateText = tvStateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_withdraw_deposit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDepositDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built right after the title lookup, before the text views are searched. If a later lookup
      // fails, this nested object is simply discarded along with the exception.
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_text;
      TextView tvAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_text;
      TextView tvEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_text;
      TextView tvFailText = ViewBindings.findChildViewById(rootView, id);
      if (tvFailText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_text;
      TextView tvStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      // Reached once all twelve lookups have succeeded. The root is cast to RelativeLayout to
      // match the field's type.
      return new ActivityWithdrawDepositDetailBinding((RelativeLayout) rootView, binding_title,
          tvAccount, tvAccountText, tvEndTime, tvEndTimeText, tvFail, tvFailText, tvMoney,
          tvStartTime, tvStartTimeText, tvState, tvStateText);
    }
    // id holds the lookup that failed. For example, with tv_fail absent, the five earlier lookups
    // succeed and id still equals R.id.tv_fail, whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
