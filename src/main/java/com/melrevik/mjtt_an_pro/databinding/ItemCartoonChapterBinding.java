/*
 * Binds the item_cartoon_chapter layout, a LinearLayout row holding two images and three text
 * views, to typed fields. inflate builds the tree and defers to bind, which looks the children up
 * in a fixed order and aborts at the first one it cannot find. The root itself doubles as rlItem,
 * so that field and getRoot refer to one view.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemCartoonChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvFollowWechat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleName;

  private ItemCartoonChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivLockStatus, @NonNull LinearLayout rlItem,
      @NonNull TextView tvFollowWechat, @NonNull TextView tvName, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivLockStatus = ivLockStatus;
    this.rlItem = rlItem;
    this.tvFollowWechat = tvFollowWechat;
    this.tvName = tvName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached; the caller adds it
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true flag with a null
    // parent would fail at that call.
    View root = inflater.inflate(R.layout.item_cartoon_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonChapterBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id first so the code after the block can name the missing view. The
    // first absent child in lookup order is the one reported, even when later ones are missing
    // too.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_lock_status;
      ImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      // rlItem needs no lookup because it is the root cast to LinearLayout, so it cannot be
      // missing and id keeps its previous value. A root of another type throws ClassCastException
      // here instead of the missing-view exception.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_follow_wechat;
      TextView tvFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowWechat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ItemCartoonChapterBinding((LinearLayout) rootView, ivImg, ivLockStatus, rlItem,
          tvFollowWechat, tvName, tvTitleName);
    }
    // getResourceName turns the int id into readable text such as package:id/tv_title_name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
