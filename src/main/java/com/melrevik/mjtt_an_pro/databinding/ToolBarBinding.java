/*
 * Binds the tool_bar layout, a RelativeLayout root with twelve required children plus the root
 * exposed a second time as relativeLayout1. The inflate overloads create the tree and delegate to
 * bind. bind checks each ID in declaration order and stops at the first one absent from the tree,
 * turning it into a NullPointerException that carries the resource name. A binding therefore
 * exists only when every view is present, and each field keeps the same view for the binding's
 * lifetime.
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

import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final ImageView ivH5Share;

  /**
   * Typed as a TextView to match what bind assigns, so text calls work on it and ImageView calls
   * do not.
   */
  @NonNull
  public final TextView ivJifen;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivQrcodeOption;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by cast instead of by
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView tvFeedbackSubmit;

  @NonNull
  public final TextView tvOption;

  /**
   * Uses the MarqueeTextView widget type. If the view under tv_title_content has another class,
   * the assignment in bind fails with a ClassCastException rather than producing the missing-ID
   * error.
   */
  @NonNull
  public final MarqueeTextView tvTitleContent;

  private ToolBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCurrency, @NonNull ImageView ivGoHome, @NonNull ImageView ivH5Share,
      @NonNull TextView ivJifen, @NonNull ImageView ivOption, @NonNull ImageView ivQrcodeOption,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llOption,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView tvFeedbackSubmit,
      @NonNull TextView tvOption, @NonNull MarqueeTextView tvTitleContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCurrency = ivCurrency;
    this.ivGoHome = ivGoHome;
    this.ivH5Share = ivH5Share;
    this.ivJifen = ivJifen;
    this.ivOption = ivOption;
    this.ivQrcodeOption = ivQrcodeOption;
    this.ivSearch = ivSearch;
    this.llOption = llOption;
    this.relativeLayout1 = relativeLayout1;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.tvOption = tvOption;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent's layout parameters apply while attaching
    // stays under the attachToParent flag. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Holds the most recently requested ID, so a break leaves it pointing at the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Each findChildViewById result is generic and takes its type from the variable it is
      // assigned to, so the declared type sets the expected widget class.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.iv_go_home;
      ImageView ivGoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHome == null) {
        break missingId;
      }

      id = R.id.iv_h5_share;
      ImageView ivH5Share = ViewBindings.findChildViewById(rootView, id);
      if (ivH5Share == null) {
        break missingId;
      }

      id = R.id.iv_jifen;
      TextView ivJifen = ViewBindings.findChildViewById(rootView, id);
      if (ivJifen == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_option;
      ImageView ivQrcodeOption = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeOption == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // No lookup is done here, so this step can never trigger the missing-ID error. It throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

      id = R.id.tv_feedback_submit;
      TextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      MarqueeTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Both the first and the eleventh arguments are the same root object.
      return new ToolBarBinding((RelativeLayout) rootView, ivBack, ivCurrency, ivGoHome, ivH5Share,
          ivJifen, ivOption, ivQrcodeOption, ivSearch, llOption, relativeLayout1, tvFeedbackSubmit,
          tvOption, tvTitleContent);
    }
    // Lookups run in a fixed order, so only the first absent ID is named. If both iv_search and
    // tv_option were missing, the message would name iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
