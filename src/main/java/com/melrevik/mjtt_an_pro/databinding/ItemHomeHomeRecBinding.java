/*
 * Holds typed references to the views of the item_home_home_rec layout: a LinearLayout root and
 * nine child views reached by ID. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up every child by ID and throws before any instance exists if one is absent, so the public
 * fields of a returned object are never null.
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

public final class ItemHomeHomeRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final TextView local;

  @NonNull
  public final LinearLayout localLayout;

  @NonNull
  public final FrameLayout qaBotLayout;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to obtain an instance, and its non-null checks always run
   * first.
   */
  private ItemHomeHomeRecBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llQa, @NonNull TextView local, @NonNull LinearLayout localLayout,
      @NonNull FrameLayout qaBotLayout, @NonNull TextView tvLike, @NonNull TextView tvQuestion,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llQa = llQa;
    this.local = local;
    this.localLayout = localLayout;
    this.qaBotLayout = qaBotLayout;
    this.tvLike = tvLike;
    this.tvQuestion = tvQuestion;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHomeRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root has no container to resolve its layout attributes
    // against and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHomeRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent, if given,
    // only supplies layout parameters, and the view is added explicitly below, so root is always
    // the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_home_rec, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHomeRecBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break the variable names the
    // view that could not be found.
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the error path;
    // the block completes only by returning.
    missingId: {
      id = R.id.iv_img;
      // Searches only the children of rootView, so an iv_img ID carried by the root itself would
      // not be found. Lookups run in a fixed order, and the first absent view stops the rest.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.local_layout;
      LinearLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.qa_bot_layout;
      FrameLayout qaBotLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaBotLayout == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemHomeHomeRecBinding((LinearLayout) rootView, ivImg, llQa, local, localLayout,
          qaBotLayout, tvLike, tvQuestion, userIcon, userName);
    }
    // Turns the numeric ID into its full resource name. For example, if tv_like is absent, the
    // message ends in the resource name of R.id.tv_like rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
