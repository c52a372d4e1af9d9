/*
 * Gives typed access to the twelve required views of the fragment_weixin_us layout under a
 * FrameLayout root: one ImageView, four LinearLayouts and seven TextViews. inflate builds the tree
 * and passes it to bind. bind looks up each child by ID in a fixed order and throws on the first
 * missing one, so a binding is either complete or never created. Once made, the fields do not
 * change, and getRoot gives the tree for display.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class FragmentWeixinUsBinding implements ViewBinding {
  /**
   * FrameLayout because bind casts the given root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView codeImg;

  /**
   * cooperationEmail is a LinearLayout, distinct from the TextView tvCooperationEmail. The same
   * holds for cooperationPhone and tvCooperationPhone. Pick the right one when setting text or
   * click listeners.
   */
  @NonNull
  public final LinearLayout cooperationEmail;

  @NonNull
  public final LinearLayout cooperationPhone;

  @NonNull
  public final LinearLayout llCooper;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView remarkOne;

  @NonNull
  public final TextView remarkThree;

  /**
   * The field name remarkTow matches the ID remark_tow, not remark_two.
   */
  @NonNull
  public final TextView remarkTow;

  @NonNull
  public final TextView tvCooperationEmail;

  @NonNull
  public final TextView tvCooperationName;

  @NonNull
  public final TextView tvCooperationPhone;

  @NonNull
  public final TextView tvShowInfo;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null.
   */
  private FragmentWeixinUsBinding(@NonNull FrameLayout rootView, @NonNull ImageView codeImg,
      @NonNull LinearLayout cooperationEmail, @NonNull LinearLayout cooperationPhone,
      @NonNull LinearLayout llCooper, @NonNull LinearLayout llWeixin, @NonNull TextView remarkOne,
      @NonNull TextView remarkThree, @NonNull TextView remarkTow,
      @NonNull TextView tvCooperationEmail, @NonNull TextView tvCooperationName,
      @NonNull TextView tvCooperationPhone, @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.codeImg = codeImg;
    this.cooperationEmail = cooperationEmail;
    this.cooperationPhone = cooperationPhone;
    this.llCooper = llCooper;
    this.llWeixin = llWeixin;
    this.remarkOne = remarkOne;
    this.remarkThree = remarkThree;
    this.remarkTow = remarkTow;
    this.tvCooperationEmail = tvCooperationEmail;
    this.tvCooperationName = tvCooperationName;
    this.tvCooperationPhone = tvCooperationPhone;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeixinUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeixinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns this layout's root and not the parent. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_weixin_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeixinUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if ll_weixin is missing, the first four lookups pass, id is R.id.ll_weixin at
    // the break, and the seven TextView lookups after it never run.
    missingId: {
      id = R.id.code_img;
      ImageView codeImg = ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      id = R.id.cooperation_email;
      LinearLayout cooperationEmail = ViewBindings.findChildViewById(rootView, id);
      if (cooperationEmail == null) {
        break missingId;
      }

      id = R.id.cooperation_phone;
      LinearLayout cooperationPhone = ViewBindings.findChildViewById(rootView, id);
      if (cooperationPhone == null) {
        break missingId;
      }

      id = R.id.ll_cooper;
      LinearLayout llCooper = ViewBindings.findChildViewById(rootView, id);
      if (llCooper == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.remark_one;
      TextView remarkOne = ViewBindings.findChildViewById(rootView, id);
      if (remarkOne == null) {
        break missingId;
      }

      id = R.id.remark_three;
      TextView remarkThree = ViewBindings.findChildViewById(rootView, id);
      if (remarkThree == null) {
        break missingId;
      }

      // The lookup uses the ID as spelled, remark_tow. An ID spelled any other way in the layout
      // would not be found.
      id = R.id.remark_tow;
      TextView remarkTow = ViewBindings.findChildViewById(rootView, id);
      if (remarkTow == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_email;
      TextView tvCooperationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationEmail == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_name;
      TextView tvCooperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationName == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_phone;
      TextView tvCooperationPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationPhone == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, for example when bind is given
      // a view from another layout.
      return new FragmentWeixinUsBinding((FrameLayout) rootView, codeImg, cooperationEmail,
          cooperationPhone, llCooper, llWeixin, remarkOne, remarkThree, remarkTow,
          tvCooperationEmail, tvCooperationName, tvCooperationPhone, tvShowInfo);
    }
    // getResourceName turns the failing ID into a readable package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every @NonNull field non-null, because no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
