/*
 * Gives typed access to the item_show_image layout under a LinearLayout root: its add, delete and
 * main image views, the two RelativeLayouts around them, and the pick-count text. The inflate
 * overloads inflate the layout and delegate to bind. bind is the only path to the private
 * constructor, so an instance exists only when all six children were found.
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
 * A view binding class for the layout {@code R.layout.item_show_image}.
 */
public final class ItemShowImageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlAddImg;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvPickCount;

  private ItemShowImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddImg,
      @NonNull ImageView ivDelImg, @NonNull ImageView ivImg, @NonNull RelativeLayout rlAddImg,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvPickCount) {
    this.rootView = rootView;
    this.ivAddImg = ivAddImg;
    this.ivDelImg = ivDelImg;
    this.ivImg = ivImg;
    this.rlAddImg = rlAddImg;
    this.rlImg = rlImg;
    this.tvPickCount = tvPickCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_image, parent, false);
    // Adding happens here rather than inside inflate, so attachToParent true with a null parent
    // fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first. The first null breaks out with id
    // still naming that view; for example, if the three images exist but rl_add_img does not, the
    // error names rl_add_img.
    missingId: {
      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_del_img;
      ImageView ivDelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_add_img;
      RelativeLayout rlAddImg = ViewBindings.findChildViewById(rootView, id);
      if (rlAddImg == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_pick_count;
      TextView tvPickCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCount == null) {
        break missingId;
      }

      // The lookups only check the children; whether the root is a LinearLayout is checked only by
      // this cast, which throws ClassCastException otherwise.
      return new ItemShowImageBinding((LinearLayout) rootView, ivAddImg, ivDelImg, ivImg, rlAddImg,
          rlImg, tvPickCount);
    }
    // getResourceName turns the int id into its package:type/name form for the message. The
    // failure surfaces as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
