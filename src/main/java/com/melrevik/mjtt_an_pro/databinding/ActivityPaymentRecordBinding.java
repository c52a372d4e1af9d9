/*
 * Binds the activity_payment_record layout: two radio buttons in a radio group, a ViewPager and an
 * included toolbar. bind resolves the four ids in order. For the toolbar it builds a nested
 * ToolBarBinding from the found view rather than storing the view itself. Any missing id stops the
 * process with an exception naming it; otherwise every field is set, and getRoot returns the outer
 * LinearLayout.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevik.mjtt_an_pro.R;

public final class ActivityPaymentRecordBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbtnRadio;

  @NonNull
  public final RadioButton rbtnScene;

  @NonNull
  public final RadioGroup rgType;

  /**
   * A binding for the included toolbar, not a single view; its own children are reached through
   * this object.
   */
  @NonNull
  public final ToolBarBinding titleBarPayment;

  @NonNull
  public final ViewPager vpData;

  /**
   * Private; bind calls it only after every lookup, including the nested toolbar binding, has
   * succeeded.
   */
  private ActivityPaymentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbtnRadio, @NonNull RadioButton rbtnScene, @NonNull RadioGroup rgType,
      @NonNull ToolBarBinding titleBarPayment, @NonNull ViewPager vpData) {
    this.rootView = rootView;
    this.rbtnRadio = rbtnRadio;
    this.rbtnScene = rbtnScene;
    this.rgType = rgType;
    this.titleBarPayment = titleBarPayment;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // Each null lookup breaks out with id still holding the id that failed, which the code after
    // the block reports.
    missingId: {
      id = R.id.rbtn_radio;
      RadioButton rbtnRadio = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRadio == null) {
        break missingId;
      }

      id = R.id.rbtn_scene;
      RadioButton rbtnScene = ViewBindings.findChildViewById(rootView, id);
      if (rbtnScene == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.title_bar_payment;
      // Found as a plain View because only the nested binding below needs its children.
      View titleBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPayment == null) {
        break missingId;
      }
      // Runs before vp_data is looked up, so if ToolBarBinding.bind throws, that happens before
      // vp_data is checked.
      ToolBarBinding binding_titleBarPayment = ToolBarBinding.bind(titleBarPayment);

      id = R.id.vp_data;
      ViewPager vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the root is another view class.
      return new ActivityPaymentRecordBinding((LinearLayout) rootView, rbtnRadio, rbtnScene, rgType,
          binding_titleBarPayment, vpData);
    }
    // For example, if vp_data is absent, id holds R.id.vp_data and the message ends with
    // ":id/vp_data" after the app package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
