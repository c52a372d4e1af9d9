/*
 * Keeps direct references to thirteen views and one nested title-bar binding from the
 * activity_invitation_friend layout, so callers reach them through fields instead of repeated id
 * lookups. Both inflate overloads end in bind, which can also be called on a tree inflated
 * elsewhere. bind finds each view in a fixed order and constructs the object only when all are
 * present; otherwise it throws. Every field is final and set once, so the object stays valid for
 * as long as the view tree it was built from.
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

import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.melrevik.mjtt_an_pro.R;

public final class ActivityInvitationFriendBinding implements ViewBinding {
  /**
   * This is the root handed to bind, exposed only through getRoot. Its declared type fixes which
   * kind of layout root bind accepts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTixian;

  /**
   * Holds the ToolBarBinding that bind builds from the title_bar view, not that view itself.
   */
  @NonNull
  public final ToolBarBinding titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSaveQrcode;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final VerticalMarqueeView vmRecord;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * only views it has already checked for null.
   */
  private ActivityInvitationFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivInvite,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivTixian, @NonNull ToolBarBinding titleBar,
      @NonNull TextView tvCode, @NonNull TextView tvCopyCode, @NonNull TextView tvCount,
      @NonNull TextView tvRule, @NonNull TextView tvSaveQrcode, @NonNull TextView tvTotal,
      @NonNull VerticalMarqueeView vmRecord) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivInvite = ivInvite;
    this.ivQrcode = ivQrcode;
    this.ivTixian = ivTixian;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvCopyCode = tvCopyCode;
    this.tvCount = tvCount;
    this.tvRule = tvRule;
    this.tvSaveQrcode = tvSaveQrcode;
    this.tvTotal = tvTotal;
    this.vmRecord = vmRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a container and
   * nothing is attached; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is still passed to the inflater so the root gets layout params
   * suited to it, while attaching is done here with addView. attachToParent true needs a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationFriendBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a failed lookup breaks out, it still holds the id
    // that was not found.
    int id;
    // Leaving this labeled block by break skips the return and falls into the error path below.
    // Lookups run in field order and stop at the first miss, so only the earliest absent id is
    // reported even if several are missing.
    missingId: {
      id = R.id.iv_img_1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_tixian;
      ImageView ivTixian = ViewBindings.findChildViewById(rootView, id);
      if (ivTixian == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ToolBarBinding binding_titleBar = ToolBarBinding.bind(titleBar);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_save_qrcode;
      TextView tvSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vm_record;
      VerticalMarqueeView vmRecord = ViewBindings.findChildViewById(rootView, id);
      if (vmRecord == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new ActivityInvitationFriendBinding((RelativeLayout) rootView, ivImg1, ivImg2, ivImg3,
          ivInvite, ivQrcode, ivTixian, binding_titleBar, tvCode, tvCopyCode, tvCount, tvRule,
          tvSaveQrcode, tvTotal, vmRecord);
    }
    // Turns the numeric id into its full resource name, so a missing tv_code gives a name of the
    // form package:id/tv_code in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
