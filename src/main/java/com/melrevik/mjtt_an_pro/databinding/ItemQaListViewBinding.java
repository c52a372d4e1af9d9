/*
 * Binds one item_qa_list_view tree: two ImageViews, two LinearLayouts and six TextViews, all held
 * as final fields. The inflate overloads create the layout and delegate to bind. bind looks up
 * each child by id and either returns a fully filled instance or throws on the first id it cannot
 * find. The root is only cast, never looked up, and getRoot returns it.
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

public final class ItemQaListViewBinding implements ViewBinding {
  /**
   * Root of the item. The cast to LinearLayout happens in the constructor call, after all ten
   * lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView local;

  @NonNull
  public final LinearLayout localLayout;

  @NonNull
  public final TextView tvCountInfo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPriceUnlock;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private; every argument comes from bind after its null check, so no field is ever null.
   */
  private ItemQaListViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llUnlock, @NonNull TextView local, @NonNull LinearLayout localLayout,
      @NonNull TextView tvCountInfo, @NonNull TextView tvLike, @NonNull TextView tvPriceUnlock,
      @NonNull TextView tvQuestion, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llUnlock = llUnlock;
    this.local = local;
    this.localLayout = localLayout;
    this.tvCountInfo = tvCountInfo;
    this.tvLike = tvLike;
    this.tvPriceUnlock = tvPriceUnlock;
    this.tvQuestion = tvQuestion;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no parent-derived
    // layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Passing true would make inflate return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_qa_list_view, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaListViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each lookup first stores its id in id, so whichever check breaks out leaves that id behind
    // for the error message.
    missingId: {
      id = R.id.iv_img;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id would throw ClassCastException here rather than take
      // the missing-id path.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.local_layout;
      LinearLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_info;
      TextView tvCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInfo == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_price_unlock;
      TextView tvPriceUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnlock == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All ten children are non-null at this point; the root cast is the last step that can still
      // fail.
      return new ItemQaListViewBinding((LinearLayout) rootView, ivImg, llUnlock, local, localLayout,
          tvCountInfo, tvLike, tvPriceUnlock, tvQuestion, userIcon, userName);
    }
    // For example, if every child up to tv_price_unlock is found and tv_question is not, id holds
    // R.id.tv_question and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
