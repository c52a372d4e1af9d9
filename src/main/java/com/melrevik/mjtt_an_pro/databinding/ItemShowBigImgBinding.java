/*
 * Wraps the item_show_big_img layout so callers reach its close button, logo, zoomable
 * ImageViewTouch image, title and comment-user rows, user-name text and MarqueeTextView name
 * without doing their own lookups. Both inflate overloads end in bind. bind looks up each child by
 * id and passes all seven to the private constructor, so every instance holds a full set of
 * non-null views. A layout that lacks any of these ids makes bind throw instead of returning a
 * partial object.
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

import com.melrevik.mjtt_an_pro.wight.MarqueeTextView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * A view binding class for the layout {@code R.layout.item_show_big_img}.
 */
public final class ItemShowBigImgBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor, so each keeps pointing
   * at the child that bind found under the same root.
   */
  @NonNull
  public final ImageView ivCloseBig;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageViewTouch mivImg;

  @NonNull
  public final RelativeLayout rlCommentUserInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final MarqueeTextView tvScenicName;

  private ItemShowBigImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseBig,
      @NonNull ImageView ivLogo, @NonNull ImageViewTouch mivImg,
      @NonNull RelativeLayout rlCommentUserInfo, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCommentUserName, @NonNull MarqueeTextView tvScenicName) {
    this.rootView = rootView;
    this.ivCloseBig = ivCloseBig;
    this.ivLogo = ivLogo;
    this.mivImg = mivImg;
    this.rlCommentUserInfo = rlCommentUserInfo;
    this.rlTitle = rlTitle;
    this.tvCommentUserName = tvCommentUserName;
    this.tvScenicName = tvScenicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_big_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBigImgBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id at the first
    // missing view in the checked order. For example, if both iv_logo and tv_scenic_name are
    // absent, the error names iv_logo.
    missingId: {
      id = R.id.iv_close_big;
      ImageView ivCloseBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBig == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.miv_img;
      ImageViewTouch mivImg = ViewBindings.findChildViewById(rootView, id);
      if (mivImg == null) {
        break missingId;
      }

      id = R.id.rl_comment_user_info;
      RelativeLayout rlCommentUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tv_scenic_name;
      MarqueeTextView tvScenicName = ViewBindings.findChildViewById(rootView, id);
      if (tvScenicName == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root fails with
      // ClassCastException even when all children were found.
      return new ItemShowBigImgBinding((RelativeLayout) rootView, ivCloseBig, ivLogo, mivImg,
          rlCommentUserInfo, rlTitle, tvCommentUserName, tvScenicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
