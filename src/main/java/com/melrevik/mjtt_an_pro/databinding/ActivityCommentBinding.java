/*
 * Gives typed access to the child views of the activity_comment layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and call bind. bind looks up all nine
 * children by id, reports the first one missing by name, and otherwise builds an instance through
 * the private constructor. No field duplicates the root here.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.wight.ShowBigImgViewPager;
import com.melrevik.mjtt_an_pro.wight.XCircleIndicator;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout; it is not also exposed under another field, unlike commentIvBcLl,
   * which is a separate RelativeLayout found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentIvBc;

  @NonNull
  public final RelativeLayout commentIvBcLl;

  @NonNull
  public final TextView commentScenceName;

  @NonNull
  public final TextView commentScenceNameEn;

  @NonNull
  public final XCircleIndicator indicatorImg;

  @NonNull
  public final ImageView ivCommentSubmit;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ListView lvComment;

  @NonNull
  public final ShowBigImgViewPager vpShowBigImg;

  /**
   * Private, reached only from bind after all nine lookups succeeded, so every field is non-null.
   */
  private ActivityCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView commentIvBc,
      @NonNull RelativeLayout commentIvBcLl, @NonNull TextView commentScenceName,
      @NonNull TextView commentScenceNameEn, @NonNull XCircleIndicator indicatorImg,
      @NonNull ImageView ivCommentSubmit, @NonNull LinearLayout llInput, @NonNull ListView lvComment,
      @NonNull ShowBigImgViewPager vpShowBigImg) {
    this.rootView = rootView;
    this.commentIvBc = commentIvBc;
    this.commentIvBcLl = commentIvBcLl;
    this.commentScenceName = commentScenceName;
    this.commentScenceNameEn = commentScenceNameEn;
    this.indicatorImg = indicatorImg;
    this.ivCommentSubmit = ivCommentSubmit;
    this.llInput = llInput;
    this.lvComment = lvComment;
    this.vpShowBigImg = vpShowBigImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while a non-null parent still supplies layout
    // params; attaching is done by addView, which needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    // Checks run alphabetically from comment_iv_bc to vp_show_big_img, so if lv_comment and
    // vp_show_big_img were both absent, the message would name lv_comment.
    missingId: {
      id = R.id.comment_iv_bc;
      ImageView commentIvBc = ViewBindings.findChildViewById(rootView, id);
      if (commentIvBc == null) {
        break missingId;
      }

      id = R.id.comment_iv_bc_ll;
      RelativeLayout commentIvBcLl = ViewBindings.findChildViewById(rootView, id);
      if (commentIvBcLl == null) {
        break missingId;
      }

      id = R.id.comment_scence_name;
      TextView commentScenceName = ViewBindings.findChildViewById(rootView, id);
      if (commentScenceName == null) {
        break missingId;
      }

      id = R.id.comment_scence_name_en;
      TextView commentScenceNameEn = ViewBindings.findChildViewById(rootView, id);
      if (commentScenceNameEn == null) {
        break missingId;
      }

      id = R.id.indicator_img;
      // The generic lookup casts to XCircleIndicator at this assignment, so a view of another
      // class under this id throws ClassCastException here.
      XCircleIndicator indicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImg == null) {
        break missingId;
      }

      id = R.id.iv_comment_submit;
      ImageView ivCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentSubmit == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.lv_comment;
      ListView lvComment = ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
        break missingId;
      }

      id = R.id.vp_show_big_img;
      ShowBigImgViewPager vpShowBigImg = ViewBindings.findChildViewById(rootView, id);
      if (vpShowBigImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is of another class fails here
      // after all child lookups have passed.
      return new ActivityCommentBinding((RelativeLayout) rootView, commentIvBc, commentIvBcLl,
          commentScenceName, commentScenceNameEn, indicatorImg, ivCommentSubmit, llInput, lvComment,
          vpShowBigImg);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into the
    // package:id/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
