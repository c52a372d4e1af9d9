/*
 * Holds typed references to the views of the unlock brochure dialog layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or hand an already inflated root to bind directly. bind resolves
 * nine child ids in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws, naming the first id it could not find. All fields are final and set once in
 * the private constructor, so the object never changes after creation.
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

public final class DialogUnlockBrochureBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; its declared type is RelativeLayout because
   * bind casts the view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final RelativeLayout llInfo;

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

  /**
   * Private so that every instance passes through bind, which has already checked that each
   * argument is non-null.
   */
  private DialogUnlockBrochureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopImg, @NonNull RelativeLayout llInfo, @NonNull RelativeLayout rlSingle,
      @NonNull TextView tvName, @NonNull TextView tvNameSet, @NonNull TextView tvNameSingle,
      @NonNull TextView tvPriceSet, @NonNull TextView tvPriceSingle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
    this.rlSingle = rlSingle;
    this.tvName = tvName;
    this.tvNameSet = tvNameSet;
    this.tvNameSingle = tvNameSingle;
    this.tvPriceSet = tvPriceSet;
    this.tvPriceSingle = tvPriceSingle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBrochureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the returned view the layout's own root; with
    // true the inflater would return parent instead, and bind would search and cast the wrong
    // view. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_unlock_brochure, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBrochureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on any failed check the break leaves id
    // holding exactly the id that was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogUnlockBrochureBinding((RelativeLayout) rootView, ivClose, ivTopImg, llInfo,
          rlSingle, tvName, tvNameSet, tvNameSingle, tvPriceSet, tvPriceSingle);
    }
    // For example, if iv_close is found but iv_top_img is not, id still equals R.id.iv_top_img
    // here, and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
