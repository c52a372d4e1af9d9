/*
 * Binds the item_recogntion_result layout, whose RelativeLayout root holds the two image views and
 * three text views kept in the fields here. bind looks the children up in declaration order and
 * stops at the first one not found, turning its id into the message of a NullPointerException. The
 * root is exposed twice, through getRoot and through rlItemChild, which are the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

public final class ItemRecogntionResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImgScenic;

  @NonNull
  public final AppCompatImageView ivPlayOrLock;

  /**
   * Same instance as rootView, set in bind from the root itself rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlItemChild;

  @NonNull
  public final TextView tvNameChild;

  @NonNull
  public final TextView tvNameScenic;

  @NonNull
  public final TextView tvRecommend;

  private ItemRecogntionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImgScenic, @NonNull AppCompatImageView ivPlayOrLock,
      @NonNull RelativeLayout rlItemChild, @NonNull TextView tvNameChild,
      @NonNull TextView tvNameScenic, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ivImgScenic = ivImgScenic;
    this.ivPlayOrLock = ivPlayOrLock;
    this.rlItemChild = rlItemChild;
    this.tvNameChild = tvNameChild;
    this.tvNameScenic = tvNameScenic;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecogntionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecogntionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. When attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recogntion_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecogntionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_img_scenic;
      ImageView ivImgScenic = ViewBindings.findChildViewById(rootView, id);
      if (ivImgScenic == null) {
        break missingId;
      }

      id = R.id.iv_play_or_lock;
      // The lookup's generic result is cast to AppCompatImageView on assignment, so a plain
      // ImageView under this id fails with ClassCastException.
      AppCompatImageView ivPlayOrLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrLock == null) {
        break missingId;
      }

      // No lookup here, because ViewBindings.findChildViewById searches only below rootView, so
      // the root is taken by cast. id keeps its previous value, since this step cannot be missing.
      RelativeLayout rlItemChild = (RelativeLayout) rootView;

      id = R.id.tv_name_child;
      TextView tvNameChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChild == null) {
        break missingId;
      }

      id = R.id.tv_name_scenic;
      TextView tvNameScenic = ViewBindings.findChildViewById(rootView, id);
      if (tvNameScenic == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ItemRecogntionResultBinding((RelativeLayout) rootView, ivImgScenic, ivPlayOrLock,
          rlItemChild, tvNameChild, tvNameScenic, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
