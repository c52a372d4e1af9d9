/*
 * Wraps one inflated item_use_help layout and exposes its LinearLayout root plus eighteen child
 * views as typed fields. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * child by ID in a fixed order and builds the object only when all eighteen are found. The first
 * missing one aborts with a NullPointerException that names its ID. The fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemUseHelpBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the view passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and filled from a lookup that bind has already checked for
   * null, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout helpBottomView;

  @NonNull
  public final LinearLayout helpTopView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so bind is the only way to build an instance. Arguments are matched by position, and
   * same-typed views such as tv1, tv2 and tv3 would be silently swapped if the order of the call
   * in bind changed.
   */
  private ItemUseHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout helpBottomView,
      @NonNull LinearLayout helpTopView, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull LinearLayout llInfo, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlWechat, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAnswer, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvQuestion, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.helpBottomView = helpBottomView;
    this.helpTopView = helpTopView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llInfo = llInfo;
    this.llItem = llItem;
    this.rlEmail = rlEmail;
    this.rlPhone = rlPhone;
    this.rlWechat = rlWechat;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAnswer = tvAnswer;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvQuestion = tvQuestion;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies layout parameters, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.item_use_help, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseHelpBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup just
    // failed.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the remaining lookups. The
    // order here decides which ID is reported: if both tv_2 and tv_3 are absent, the error names
    // tv_2.
    missingId: {
      id = R.id.help_bottom_view;
      LinearLayout helpBottomView = ViewBindings.findChildViewById(rootView, id);
      if (helpBottomView == null) {
        break missingId;
      }

      id = R.id.help_top_view;
      LinearLayout helpTopView = ViewBindings.findChildViewById(rootView, id);
      if (helpTopView == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemUseHelpBinding((LinearLayout) rootView, helpBottomView, helpTopView, iv1, iv2,
          iv3, llInfo, llItem, rlEmail, rlPhone, rlWechat, tv1, tv2, tv3, tvAnswer, tvEmail,
          tvPhone, tvQuestion, tvWechat);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
