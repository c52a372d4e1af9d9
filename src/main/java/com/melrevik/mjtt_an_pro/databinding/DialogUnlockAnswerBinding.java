/*
 * Binds the views of the dialog_unlock_answer layout to typed fields. inflate inflates the layout
 * and hands the root to bind. bind looks up the eight required children in a fixed order, then
 * calls the private constructor. If a view is missing, it throws an exception that names the first
 * absent id instead of returning a partial binding. Each field is final, so the binding always
 * describes the same views.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * Use the {@link DialogUnlockAnswerBinding#inflate} static method to create a new instance of
 * this class.
 */
@SuppressWarnings("unused")
public final class DialogUnlockAnswerBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout whose top element is of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlSingle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameSet;

  @NonNull
  public final TextView tvNameSingle;

  @NonNull
  public final TextView tvPriceSet;

  @NonNull
  public final TextView tvPriceSingle;

  @NonNull
  public final TextView tvSetIntro;

  /**
   * Six parameters are TextViews, so the compiler accepts them in any order. The call in bind must
   * match this order exactly, or, for example, tvPriceSet and tvPriceSingle would point at each
   * other's views.
   */
  private DialogUnlockAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlSingle, @NonNull TextView tvName, @NonNull TextView tvNameSet,
      @NonNull TextView tvNameSingle, @NonNull TextView tvPriceSet,
      @NonNull TextView tvPriceSingle, @NonNull TextView tvSetIntro) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlSingle = rlSingle;
    this.tvName = tvName;
    this.tvNameSet = tvNameSet;
    this.tvNameSingle = tvNameSingle;
    this.tvPriceSet = tvPriceSet;
    this.tvPriceSingle = tvPriceSingle;
    this.tvSetIntro = tvSetIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from its layout_* attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because inflate with true returns
    // the parent. The manual addView below keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.dialog_unlock_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, and id keeps that lookup's value. For example, if
    // tv_price_set is missing, id is R.id.tv_price_set, and tv_price_single and tv_set_intro are
    // never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_single;
      RelativeLayout rlSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlSingle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_set;
      TextView tvNameSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSet == null) {
        break missingId;
      }

      id = R.id.tv_name_single;
      TextView tvNameSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSingle == null) {
        break missingId;
      }

      id = R.id.tv_price_set;
      TextView tvPriceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSet == null) {
        break missingId;
      }

      id = R.id.tv_price_single;
      TextView tvPriceSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSingle == null) {
        break missingId;
      }

      id = R.id.tv_set_intro;
      TextView tvSetIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSetIntro == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded.
      return new DialogUnlockAnswerBinding((RelativeLayout) rootView, ivClose, rlSingle, tvName,
          tvNameSet, tvNameSingle, tvPriceSet, tvPriceSingle, tvSetIntro);
    }
    // getResourceName turns the saved integer into its package:id/entry name, so the message names
    // the view, such as tv_price_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
