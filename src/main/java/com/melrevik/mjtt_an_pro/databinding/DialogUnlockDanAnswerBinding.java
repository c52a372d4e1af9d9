/*
 * Gives typed access to the views of the dialog_unlock_dan_answer layout: a FrameLayout root
 * holding a close icon, a RecyclerView and several text views. Callers inflate through either
 * overload or bind an existing view; both paths end in bind, which looks up ten ids in order and
 * constructs the object only when every one is found. The first missing id stops the search and is
 * reported by name in a NullPointerException. Fields are final and public, so callers read and
 * update the views directly but cannot replace them.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogUnlockDanAnswerBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is the layout root itself, typed FrameLayout to match the
   * cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView paceAll;

  @NonNull
  public final TextView paceSingle;

  /**
   * Found by id like the text views; bind does not configure it, so this class gives it no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvNameSet;

  @NonNull
  public final TextView tvNameSingle;

  @NonNull
  public final TextView tvPriceSet;

  @NonNull
  public final TextView tvPriceSingle;

  @NonNull
  public final TextView tvSize;

  /**
   * Private so instances come only from bind, with all ten views already checked non-null.
   */
  private DialogUnlockDanAnswerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView paceAll, @NonNull TextView paceSingle, @NonNull RecyclerView rvInfo,
      @NonNull TextView tvAction, @NonNull TextView tvNameSet, @NonNull TextView tvNameSingle,
      @NonNull TextView tvPriceSet, @NonNull TextView tvPriceSingle, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.paceAll = paceAll;
    this.paceSingle = paceSingle;
    this.rvInfo = rvInfo;
    this.tvAction = tvAction;
    this.tvNameSet = tvNameSet;
    this.tvNameSingle = tvNameSingle;
    this.tvPriceSet = tvPriceSet;
    this.tvPriceSingle = tvPriceSingle;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockDanAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent; with attachToParent false, the null
    // parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockDanAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, which bind needs to cast to
    // FrameLayout; with true it would return parent. Attachment, when asked for, happens on the
    // next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_unlock_dan_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockDanAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break from any check below leaves id holding the
    // missing view's id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pace_all;
      TextView paceAll = ViewBindings.findChildViewById(rootView, id);
      if (paceAll == null) {
        break missingId;
      }

      id = R.id.pace_single;
      TextView paceSingle = ViewBindings.findChildViewById(rootView, id);
      if (paceSingle == null) {
        break missingId;
      }

      id = R.id.rv_info;
      // The view with this id must be a RecyclerView or a subclass; otherwise this assignment
      // throws ClassCastException.
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Only reached after all ten checks pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogUnlockDanAnswerBinding((FrameLayout) rootView, ivClose, paceAll, paceSingle,
          rvInfo, tvAction, tvNameSet, tvNameSingle, tvPriceSet, tvPriceSingle, tvSize);
    }
    // For instance, if only tv_size is absent, nine lookups succeed, the tenth breaks, and id is
    // R.id.tv_size when its name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
