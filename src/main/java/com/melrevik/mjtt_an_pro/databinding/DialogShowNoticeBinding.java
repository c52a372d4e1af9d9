/*
 * Binds the views of the dialog_show_notice layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind checks that each required child exists, in a fixed order,
 * before the private constructor stores them, so a finished binding never holds a null view. If a
 * view is missing, bind throws an exception naming the first absent id instead of returning a
 * partial binding.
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

/**
 * Use the {@link DialogShowNoticeBinding#inflate} static method to create a new instance of
 * this class.
 */
@SuppressWarnings("unused")
public final class DialogShowNoticeBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this binding only works when that layout's top
   * element is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQaImg;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQaName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_empty passes the lookup, and callers get
   * only the View methods through this field.
   */
  @NonNull
  public final View viewEmpty;

  private DialogShowNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQaImg, @NonNull ImageView ivTopImg, @NonNull LinearLayout llInfo,
      @NonNull TextView tvInfo, @NonNull TextView tvOk, @NonNull TextView tvQaName,
      @NonNull TextView tvTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQaImg = ivQaImg;
    this.ivTopImg = ivTopImg;
    this.llInfo = llInfo;
    this.tvInfo = tvInfo;
    this.tvOk = tvOk;
    this.tvQaName = tvQaName;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes give it no
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, because inflate would then
    // return the parent. The manual addView below keeps the returned root as the inflated view.
    View root = inflater.inflate(R.layout.dialog_show_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order the views are declared, and the first null ends the search. For
    // example, if tv_ok is missing while iv_close through tv_info exist, id is left at R.id.tv_ok,
    // and tv_qa_name, tv_title and view_empty are never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qa_img;
      ImageView ivQaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivQaImg == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_qa_name;
      TextView tvQaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQaName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogShowNoticeBinding((RelativeLayout) rootView, ivClose, ivQaImg, ivTopImg,
          llInfo, tvInfo, tvOk, tvQaName, tvTitle, viewEmpty);
    }
    // Converts the saved integer id into its package:id/entry name, so the exception text shows,
    // for example, tv_ok rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
