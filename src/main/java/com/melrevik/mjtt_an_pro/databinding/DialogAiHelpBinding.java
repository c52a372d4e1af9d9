/*
 * Gives typed access to six views of the tree inflated from R.layout.dialog_ai_help: a CheckBox,
 * two ImageViews, a LinearLayout, a TextView and a plain View. Inflation always goes through bind,
 * which looks the children up in a fixed order and stops at the first one absent. Otherwise it
 * casts the root to FrameLayout and stores each view in a final field. Callers then read the
 * public fields directly; nothing here keeps state beyond them.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class DialogAiHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvOk;

  /**
   * This field is held only as View, so code that uses it gets no subtype methods without its own
   * cast.
   */
  @NonNull
  public final View viewEmpty;

  private DialogAiHelpBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbDontShow,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImg, @NonNull LinearLayout llInfo,
      @NonNull TextView tvOk, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.cbDontShow = cbDontShow;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
    this.tvOk = tvOk;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_dont_show;
      // findChildViewById casts to the declared type without checking, so a cb_dont_show view of
      // another class throws ClassCastException at this assignment rather than breaking out.
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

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
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogAiHelpBinding((FrameLayout) rootView, cbDontShow, ivClose, ivTopImg, llInfo,
          tvOk, viewEmpty);
    }
    // id still holds the last lookup tried, so the message names the first missing view. For
    // example, if everything up to ll_info resolves but tv_ok does not, the resource name of tv_ok
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
