/*
 * Wraps the recognition-result screen's layout in a typed holder that gives direct access to its
 * sixteen identified child views plus the root. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated tree to bind, and both paths end in bind.
 * bind looks up every child by id in a fixed order and builds the object only when all of them are
 * present. If any lookup fails, it stops at that view and throws an exception that names it, so
 * callers never receive a partly filled binding.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

public final class ActivityShowRecognitionResultBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot. It is the same object passed to bind, cast to
   * RelativeLayout, so a layout whose top element is another class fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBigImg;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivReloadImg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final RelativeLayout rlBigImg;

  @NonNull
  public final RelativeLayout rlNoResult;

  @NonNull
  public final RelativeLayout rlShowImg;

  @NonNull
  public final RelativeLayout rlTemp;

  /**
   * Typed as the EasyRecyclerView library widget. The generic lookup result is cast when assigned,
   * so a view of another class at this id throws ClassCastException during bind rather than
   * returning null.
   */
  @NonNull
  public final EasyRecyclerView rvShowResult;

  @NonNull
  public final TextView tvAllWrong;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvText1;

  /**
   * Uses the app's own MarqueeTextView class, and the same assignment cast applies as for the
   * other typed fields.
   */
  @NonNull
  public final MarqueeTextView tvTitleContent;

  /**
   * Private, so bind is the only caller, and it runs only after all sixteen lookups return
   * non-null, which is what makes every public field safe to use without null checks.
   */
  private ActivityShowRecognitionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBigImg, @NonNull ImageView ivBottom,
      @NonNull ImageView ivCamera, @NonNull ImageView ivReloadImg, @NonNull ImageView ivTop,
      @NonNull ImageView ivUploadImg, @NonNull RelativeLayout rlBigImg,
      @NonNull RelativeLayout rlNoResult, @NonNull RelativeLayout rlShowImg,
      @NonNull RelativeLayout rlTemp, @NonNull EasyRecyclerView rvShowResult,
      @NonNull TextView tvAllWrong, @NonNull TextView tvRetry, @NonNull TextView tvText1,
      @NonNull MarqueeTextView tvTitleContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBigImg = ivBigImg;
    this.ivBottom = ivBottom;
    this.ivCamera = ivCamera;
    this.ivReloadImg = ivReloadImg;
    this.ivTop = ivTop;
    this.ivUploadImg = ivUploadImg;
    this.rlBigImg = rlBigImg;
    this.rlNoResult = rlNoResult;
    this.rlShowImg = rlShowImg;
    this.rlTemp = rlTemp;
    this.rvShowResult = rvShowResult;
    this.tvAllWrong = tvAllWrong;
    this.tvRetry = tvRetry;
    this.tvText1 = tvText1;
    this.tvTitleContent = tvTitleContent;
  }

  /**
   * Returns the top view bind received, typically what an activity passes to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no parent-derived layout params and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityShowRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params,
   * and the root is then added by hand when attachToParent is true. A caller passing true must
   * supply a non-null parent, or addView is called on null.
   */
  @NonNull
  public static ActivityShowRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_recognition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not fill the fields by itself; bind resolves them from the new tree.
    return bind(root);
  }

  /**
   * Resolves each child under rootView by id, checking iv_back first and tv_title_content last.
   * The first missing id in that order is the one reported.
   */
  @NonNull
  public static ActivityShowRecognitionResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // holds the id of the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below it. Only a run where every
    // lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_big_img;
      ImageView ivBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImg == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_reload_img;
      ImageView ivReloadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReloadImg == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_upload_img;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.rl_big_img;
      RelativeLayout rlBigImg = ViewBindings.findChildViewById(rootView, id);
      if (rlBigImg == null) {
        break missingId;
      }

      id = R.id.rl_no_result;
      RelativeLayout rlNoResult = ViewBindings.findChildViewById(rootView, id);
      if (rlNoResult == null) {
        break missingId;
      }

      id = R.id.rl_show_img;
      RelativeLayout rlShowImg = ViewBindings.findChildViewById(rootView, id);
      if (rlShowImg == null) {
        break missingId;
      }

      id = R.id.rl_temp;
      RelativeLayout rlTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.rv_show_result;
      EasyRecyclerView rvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (rvShowResult == null) {
        break missingId;
      }

      id = R.id.tv_all_wrong;
      TextView tvAllWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWrong == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      MarqueeTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // All lookups succeeded, so every constructor argument is non-null.
      return new ActivityShowRecognitionResultBinding((RelativeLayout) rootView, ivBack, ivBigImg,
          ivBottom, ivCamera, ivReloadImg, ivTop, ivUploadImg, rlBigImg, rlNoResult, rlShowImg,
          rlTemp, rvShowResult, tvAllWrong, tvRetry, tvText1, tvTitleContent);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, a
    // missing iv_retry-style entry such as tv_retry produces a message ending in the app package
    // followed by :id/tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
